/*
 * Declares an empty marker interface that has no methods to implement.
 */
package gamma02.vtubersparadise.items;

public interface ISweepingNoEnchant {
}
