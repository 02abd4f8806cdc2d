// Stand-in for Mojang's DataFixerUpper (not its code): a codec; the stand-in encodes nothing.
package com.mojang.serialization;

public interface Codec<A> {
    static <A> Codec<A> unit(A value) { return new Codec<A>() { }; }
}
