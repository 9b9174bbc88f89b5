package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

public final class StateLambda implements ValueCallback {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;

    @Override
    public final Object invoke(Object p1) {
        byte kind = this.kind;
        boolean flag = this.flag;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                Action action = (Action)first;
                final BitmapHolder filter = (BitmapHolder)second;
                final BlendModeColorFilter transform = (BlendModeColorFilter)third;
                final DrawScope focus = (DrawScope)p1;
                focus.prepare();
                final DrawPath focusDirection = focus.path;
                if ((Boolean) action.invoke()) {
                    if (flag) {
                        // mirror horizontally around the center while drawing
                        long pivot = focusDirection.getCenter();
                        final EglCore canvas = focusDirection.drawContext;
                        long previousSize = canvas.getSize();
                        canvas.getCanvas().save();
                        try {
                            ((ScanHolder)canvas.transformation).scale(-1.0F, 1.0F, pivot);
                            ClipDrawUtils.draw(focus, filter, transform);
                        } finally {
                            AnchorType.restore(canvas, previousSize);
                        }
                    } else {
                        ClipDrawUtils.draw(focus, filter, transform);
                    }
                }
                return unit;
            }
            default: {
                final State focusManager = (MutableState)first;
                final ArrayList enabledComponents = (ArrayList)second;
                final List disabledComponents = (List)third;
                final FocusProperties applyFocusProperties = (FocusProperties)p1;
                applyFocusProperties.updating = true;
                for (int size = enabledComponents.size(), index = 0; index < size; ++index) {
                    ((FocusPropertyModifier)enabledComponents.get(index)).applyTo(applyFocusProperties, flag);
                }
                for (int size2 = disabledComponents.size(), index = 0; index < size2; ++index) {
                    ((FocusPropertyModifier)disabledComponents.get(index)).applyTo(applyFocusProperties, flag);
                }
                applyFocusProperties.updating = false;
                focusManager.getValue();
                return unit;
            }
        }
    }

    public StateLambda(final MutableState focusManager, final ArrayList enabledComponents, final List disabledComponents, final boolean flag) {
        this.kind = 1;
        this.first = focusManager;
        this.second = enabledComponents;
        this.third = disabledComponents;
        this.flag = flag;
    }

    public StateLambda(final Action isNestedScrollingEnabled, final boolean flag, final BitmapHolder filter, final BlendModeColorFilter transform) {
        this.kind = 0;
        this.first = isNestedScrollingEnabled;
        this.flag = flag;
        this.second = filter;
        this.third = transform;
    }
}
