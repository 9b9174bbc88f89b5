/*
 * Declares two float-to-float functions, forward and inverse, for implementers to supply.
 */
package unnamed;

public interface FloatMapping {
    float forward(float value);

    float inverse(float value);
}
