package net.minecraft;

/* Stand-in for Minecraft's CommandManager (intermediary class_2170): the command dispatcher and its node builders. */

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class class_2170 {
    private final CommandDispatcher<class_2168> field_9832 = new CommandDispatcher<>();

    /** Builds the dispatcher; the mods add their commands through CommandRegistrationCallback, as Fabric does here. */
    public class_2170(class_5364 environment, class_7157 registryAccess) {
        CommandRegistrationCallback.EVENT.invoker().register(field_9832, registryAccess, environment);
    }

    /** literal */
    public static LiteralArgumentBuilder<class_2168> method_9247(String literal) {
        return LiteralArgumentBuilder.literal(literal);
    }

    /** argument */
    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    /** getDispatcher */
    public CommandDispatcher<class_2168> method_9235() {
        return field_9832;
    }

    /** Stand-in for CommandManager.RegistrationEnvironment: which kind of server the commands are for. */
    public enum class_5364 {
        /** DEDICATED */
        field_25420,
        /** INTEGRATED */
        field_25421
    }
}
