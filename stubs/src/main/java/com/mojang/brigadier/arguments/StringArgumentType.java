package com.mojang.brigadier.arguments;

/* Small working replacement of Brigadier's StringArgumentType: a single word (letters, digits, _ - . +). */

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringArgumentType implements ArgumentType<String> {
    private StringArgumentType() {
    }

    public static StringArgumentType word() {
        return new StringArgumentType();
    }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        String word = reader.readUnquotedString();
        // Fails on empty input or other characters, while Brigadier returns an empty word and
        // stops before such characters.
        if (word.isEmpty() || !word.matches("[0-9A-Za-z_.+-]+")) {
            reader.setCursor(start);
            throw new CommandSyntaxException("Expected a word", reader);
        }
        return word;
    }
}
