/*
 * Animation state for one float property of a target object, with preset property keys for alpha,
 * scale and translation. The constructor picks the smallest visible change for the kind of
 * property. setValue() writes the value through the property and then walks the update listeners.
 */
package unnamed;

import java.util.ArrayList;

public final class PhysicsAnimation {
    public static final PropertyType SCALE_X = new PropertyType((byte) 1);
    public static final PropertyType SCALE_Y = new PropertyType((byte) 2);
    public static final PropertyType TRANSLATION_X = new PropertyType((byte) 3);
    public static final PropertyType TRANSLATION_Y = new PropertyType((byte) 4);
    public static final PropertyType TRANSLATION_Z = new PropertyType((byte) 5);
    public static final PropertyType ALPHA = new PropertyType((byte) 0);
    public float value = 0.0f;
    /**
     * Upper limit for the value; the default of Float.MAX_VALUE leaves it unbounded.
     */
    public float maxValue = Float.MAX_VALUE;
    public final AnimationTarget target;
    public final StreamerHelpers property;
    public final float minVisibleChange;
    public SpringForce spring;
    public float endValue;
    public boolean endRequested;
    public boolean running = false;
    public long lastUpdateTime = 0;
    public final ArrayList endListeners = new ArrayList();
    public final ArrayList updateListeners = new ArrayList();

    public PhysicsAnimation(AnimationTarget objectRef, StreamerHelpers floatProperty) {
        this.target = objectRef;
        this.property = floatProperty;
        // Translations use 0.1, alpha 0.00390625, scales 0.002 and any other property 1.0. The
        // property is matched by identity against the preset keys.
        if (floatProperty == TRANSLATION_X || floatProperty == TRANSLATION_Y || floatProperty == TRANSLATION_Z) {
            this.minVisibleChange = 0.1f;
        } else if (floatProperty == ALPHA) {
            this.minVisibleChange = 0.00390625f;
        } else if (floatProperty == SCALE_X || floatProperty == SCALE_Y) {
            this.minVisibleChange = 0.002f;
        } else {
            this.minVisibleChange = 1.0f;
        }
        this.spring = null;
        this.endValue = Float.MAX_VALUE;
        this.endRequested = false;
    }

    public final void setValue(float value) {
        // The value is written onto the target through the property before any listener is looked
        // at.
        this.property.setRadius(this.target, value);
        for (int i = 0; i < this.updateListeners.size(); i++) {
            if (this.updateListeners.get(i) != null) {
                this.updateListeners.get(i).getClass();
                InsetsConsumer.throwCast();
                return;
            }
        }
        // Walks backwards so that removing an entry does not shift indexes still to be visited.
        for (int i2 = this.updateListeners.size() - 1; i2 >= 0; i2--) {
            if (this.updateListeners.get(i2) == null) {
                this.updateListeners.remove(i2);
            }
        }
    }
}
