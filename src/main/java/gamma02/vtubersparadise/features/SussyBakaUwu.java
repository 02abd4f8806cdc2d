/*
 * Declares an interface with one constant flag, loaded, fixed at false.
 */
package gamma02.vtubersparadise.features;

public interface SussyBakaUwu {

    boolean loaded = false;

}
