package com.mojang.brigadier.arguments;

/* Small working replacement of Brigadier's ArgumentType: parses one argument from the reader. */

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
    T parse(StringReader reader) throws CommandSyntaxException;
}
