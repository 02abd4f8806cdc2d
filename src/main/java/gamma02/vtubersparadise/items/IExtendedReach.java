/*
 * Lets an item report its own reach distance through getCustomReach.
 */
package gamma02.vtubersparadise.items;

public interface IExtendedReach {

    public double getCustomReach();

}
