package net.minecraft;

/* Stand-in for Minecraft's EntityArgumentType (intermediary class_2186): the entities a selector names; the stand-in reads the selector @s. */

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Collection;
import java.util.List;

public final class class_2186 implements ArgumentType<String> {
    private class_2186() {
    }

    /** entities */
    public static class_2186 method_9306() {
        return new class_2186();
    }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        String selector = reader.readUnquotedString();
        if (!selector.equals("@s")) {
            reader.setCursor(start);
            throw new CommandSyntaxException("Unknown selector '" + selector + "' (the stand-in reads @s)", reader);
        }
        return selector;
    }

    /** getEntities: @s is the entity the source runs as; none found is an error. */
    public static Collection<? extends class_1297> method_9317(CommandContext<class_2168> context, String name)
            throws CommandSyntaxException {
        class_1297 entity = context.getSource().method_9228();
        if (entity == null) {
            throw new CommandSyntaxException("No entity was found", context.getInput(), -1);
        }
        return List.of(entity);
    }
}
