/*
 * Stand-in for JSR-234's EqualizerControl, which no registry serves: MMSSPlayer uses the type alone.
 */
package javax.microedition.amms.control.audioeffect;

public interface EqualizerControl {
}
