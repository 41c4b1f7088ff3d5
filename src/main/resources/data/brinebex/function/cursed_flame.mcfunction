tag @s add brinebex_cursed_flame
