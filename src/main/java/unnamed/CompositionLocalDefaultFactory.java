/*
 * Supplies a fallback value from createDefault, picked by the byte kind that each instance fixes
 * at construction. Some kinds hand back a fresh object, null or Unit.INSTANCE. Seventeen kinds
 * report a missing provider through LocalDensity.missingProvider, passing a Compose-style local
 * name, and never return. Kind 25 reports an error, and kind 28 and the default branch build
 * kotlinx.serialization sealed-class serializers for the kotlinx.datetime unit hierarchy. Apart
 * from Unit.INSTANCE, each returned object is built anew on every call, and the class holds no
 * other state.
 */
package unnamed;

import kotlin.Unit;

public final class CompositionLocalDefaultFactory implements CacheSettings {
    /**
     * Selects the branch of createDefault, and being final it gives an instance the same kind of
     * result on every call. Values 29 and up, and negative bytes, land in the default branch.
     */
    public final byte kind;

    /**
     * Instances made here always take kind 26, whatever owner is passed, so createDefault returns
     * a new SizedIntState built with 100.
     */
    public CompositionLocalDefaultFactory(FactoryOwner owner) {
        this.kind = 26;
    }

    @Override
    public final Object createDefault() {
        // In the missing-provider cases, throw null would raise a NullPointerException if
        // missingProvider ever returned, so none of those branches can yield a value.
        switch(this.kind) {
            case 0: {
                return new SpecificParams(2);
            }
            // Kinds 1, 2 and 3 share this branch and yield null, as do kinds 7, 21 and 22 further
            // down, so callers must accept a null default for them.
            case 1: 
            case 2: 
            case 3: {
                return null;
            }
            case 4: {
                LocalDensity.missingProvider("LocalViewConfiguration");
                throw null;
            }
            case 5: {
                LocalDensity.missingProvider("LocalWindowInfo");
                throw null;
            }
            case 6: {
                return new NoOpCallback();
            }
            case 7: {
                return null;
            }
            case 8: {
                LocalDensity.missingProvider("LocalAutofillTree");
                throw null;
            }
            case 9: {
                LocalDensity.missingProvider("LocalAutofillManager");
                throw null;
            }
            case 10: {
                LocalDensity.missingProvider("LocalClipboardManager");
                throw null;
            }
            case 11: {
                LocalDensity.missingProvider("LocalClipboard");
                throw null;
            }
            case 12: {
                LocalDensity.missingProvider("LocalGraphicsContext");
                throw null;
            }
            case 13: {
                LocalDensity.missingProvider("LocalFontFamilyResolver");
                throw null;
            }
            case 14: {
                LocalDensity.missingProvider("LocalDensity");
                throw null;
            }
            case 15: {
                LocalDensity.missingProvider("LocalFocusManager");
                throw null;
            }
            case 16: {
                LocalDensity.missingProvider("LocalFontLoader");
                throw null;
            }
            case 17: {
                LocalDensity.missingProvider("LocalHapticFeedback");
                throw null;
            }
            case 18: {
                LocalDensity.missingProvider("LocalInputManager");
                throw null;
            }
            case 19: {
                LocalDensity.missingProvider("LocalLayoutDirection");
                throw null;
            }
            case 20: {
                LocalDensity.missingProvider("LocalProvidableLocaleList");
                throw null;
            }
            case 21: 
            case 22: {
                return null;
            }
            case 23: {
                LocalDensity.missingProvider("LocalTextToolbar");
                throw null;
            }
            case 24: {
                LocalDensity.missingProvider("LocalUriHandler");
                throw null;
            }
            case 25: {
                // Kind 25 has no usable default: LayoutKt.error is called with a message, and
                // UnreachableException is thrown should it return.
                LayoutKt.error("Unexpected call to default provider");
                throw new UnreachableException();
            }
            case 26: {
                int defaultSize = SizedIntStateConfig.size;
                return new SizedIntState(100);
            }
            case 27: {
                return Unit.INSTANCE;
            }
            case 28: {
                // The subclass array and the serializer array are matched by position:
                // DayBasedUnit pairs with DayBasedSerializer and MonthBasedUnit with
                // MonthBasedSerializer. Reordering one array without the other would pair them
                // wrongly. The first argument is the serial name of the polymorphic base.
                return new SealedClassSerializer("kotlinx.datetime.DateTimeUnit.DateBased", Reflection.getOrCreateKotlinClass(DateBasedUnit.class), new KClass[]{Reflection.getOrCreateKotlinClass(DayBasedUnit.class), Reflection.getOrCreateKotlinClass(MonthBasedUnit.class)}, new Serializer[]{DayBasedSerializer.INSTANCE, MonthBasedSerializer.INSTANCE});
            }
            default: {
                // Serves kind 29 and above plus negative kinds, and adds TimeBasedUnit with
                // TimeBasedSerializer as a third position-matched pair under the wider
                // DateTimeUnit base.
                return new SealedClassSerializer("kotlinx.datetime.DateTimeUnit", Reflection.getOrCreateKotlinClass(DateTimeUnit.class), new KClass[]{Reflection.getOrCreateKotlinClass(DayBasedUnit.class), Reflection.getOrCreateKotlinClass(MonthBasedUnit.class), Reflection.getOrCreateKotlinClass(TimeBasedUnit.class)}, new Serializer[]{DayBasedSerializer.INSTANCE, MonthBasedSerializer.INSTANCE, TimeBasedSerializer.INSTANCE});
            }
        }
    }

    /**
     * Accepts any byte with no range check, so out-of-range values fall through to the default
     * serializer branch.
     */
    public CompositionLocalDefaultFactory(byte kind) {
        this.kind = kind;
    }
}
