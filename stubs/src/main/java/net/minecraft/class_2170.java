package net.minecraft;

/* Stand-in for Minecraft's CommandManager (intermediary class_2170): the command dispatcher and its node builders. */

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class class_2170 {
    private final CommandDispatcher<class_2168> field_9832 = new CommandDispatcher<>();

    /** Builds the dispatcher with the game's commands; the mods add theirs through CommandRegistrationCallback, as Fabric does here. */
    public class_2170(class_5364 environment, class_7157 registryAccess) {
        field_9832.register(method_9247("tag").requires(source -> source.method_9259(2))
                .then(method_9244("targets", class_2186.method_9306())
                        .then(method_9247("add").then(method_9244("name", StringArgumentType.word())
                                .executes(context -> tag(context, true))))
                        .then(method_9247("remove").then(method_9244("name", StringArgumentType.word())
                                .executes(context -> tag(context, false))))));
        CommandRegistrationCallback.EVENT.invoker().register(field_9832, registryAccess, environment);
    }

    /** The game's tag command: adds or removes the command tag on each target; nothing changed is an error. */
    private static int tag(CommandContext<class_2168> context, boolean add) throws CommandSyntaxException {
        String name = StringArgumentType.getString(context, "name");
        int changed = 0;
        for (class_1297 entity : class_2186.method_9317(context, "targets")) {
            if (add ? entity.method_5780(name) : entity.method_5738(name)) {
                changed++;
            }
        }
        if (changed == 0) {
            throw new CommandSyntaxException(add ? "Nothing changed. The entities already have that tag"
                    : "Nothing changed. The entities do not have that tag", context.getInput(), -1);
        }
        int count = changed;
        context.getSource().method_9226(() -> class_2561.method_43470((add ? "Added tag '" : "Removed tag '") + name
                + (add ? "' to " : "' from ") + count + " entities"), true);
        return changed;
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
