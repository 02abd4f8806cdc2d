// Stand-in for Mojang's DataFixerUpper (not its code): a data-fixer type; the mod passes none.
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
