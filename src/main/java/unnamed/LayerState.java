/*
 * Immutable value holding one layer's settings: five boolean flags, a name, two ints, an RGB
 * triple and nine matrix entries. The colour and matrix values are all kept as strings. copy
 * builds a new instance by taking, for each field, either a caller value or the source's value, as
 * a bitmask chooses. equals, hashCode and toString give value semantics over all twenty stored
 * fields. hashCode and toString also account for an active flag that is not stored and is always
 * false.
 */
package unnamed;

public final class LayerState {
    public final boolean isInitialized;
    public final boolean newRecord;
    public final boolean closeSelf;
    public final boolean askForDelete;
    public final boolean askForDiscardChanges;

    public final String name;
    public final int type;
    public final int drawOn;
    public final String colorR;
    public final String colorG;
    public final String colorB;
    public final String matrixRr;
    public final String matrixRg;
    public final String matrixRb;
    public final String matrixGr;
    public final String matrixGg;
    public final String matrixGb;
    public final String matrixBr;
    public final String matrixBg;
    public final String matrixBb;

    public LayerState(boolean isInitialized, boolean newRecord, boolean closeSelf, boolean askForDelete, boolean askForDiscardChanges, String name, int type, int drawOn, String colorR, String colorG, String colorB, String matrixRr, String matrixRg, String matrixRb, String matrixGr, String matrixGg, String matrixGb, String matrixBr, String matrixBg, String matrixBb) {
        this.isInitialized = isInitialized;
        this.newRecord = newRecord;
        this.closeSelf = closeSelf;
        this.askForDelete = askForDelete;
        this.askForDiscardChanges = askForDiscardChanges;
        this.name = name;
        this.type = type;
        this.drawOn = drawOn;
        this.colorR = colorR;
        this.colorG = colorG;
        this.colorB = colorB;
        this.matrixRr = matrixRr;
        this.matrixRg = matrixRg;
        this.matrixRb = matrixRb;
        this.matrixGr = matrixGr;
        this.matrixGg = matrixGg;
        this.matrixGb = matrixGb;
        this.matrixBr = matrixBr;
        this.matrixBg = matrixBg;
        this.matrixBb = matrixBb;
    }

    // Each set bit of the mask keeps the current value of the matching field.
    public static LayerState copy(LayerState _this, boolean newRecord, boolean askForDelete, boolean askForDiscardChanges, String name, int type, int drawOn, String colorR, String colorG, String colorB, String matrixRr, String matrixRg, String matrixRb, String matrixGr, String matrixGg, String matrixGb, String matrixBr, String matrixBg, String matrixBb, int i) {
        // isInitialized has no parameter, so when bit 1 is clear it is set to true rather than
        // taken from the caller.
        boolean isInitialized = (i & 1) != 0 ? _this.isInitialized : true;
        if ((i & 2) != 0) {
            newRecord = _this.newRecord;
        }
        // closeSelf also has no parameter: a clear bit 4 forces it to true. With i = 0 both flags
        // become true whatever the source held, and with i = 5 both keep their values.
        boolean closeSelf = (i & 4) != 0 ? _this.closeSelf : true;
        if ((i & 8) != 0) {
            askForDelete = _this.askForDelete;
        }
        if ((i & 16) != 0) {
            askForDiscardChanges = _this.askForDiscardChanges;
        }
        if ((i & 32) != 0) {
            name = _this.name;
        }
        if ((i & 64) != 0) {
            type = _this.type;
        }
        // No field tests bit 128. drawOn uses 256 and each later field doubles, ending with
        // matrixBb at 1048576.
        if ((i & 256) != 0) {
            drawOn = _this.drawOn;
        }
        if ((i & 512) != 0) {
            colorR = _this.colorR;
        }
        if ((i & 1024) != 0) {
            colorG = _this.colorG;
        }
        if ((i & 2048) != 0) {
            colorB = _this.colorB;
        }
        if ((i & 4096) != 0) {
            matrixRr = _this.matrixRr;
        }
        if ((i & 8192) != 0) {
            matrixRg = _this.matrixRg;
        }
        if ((i & 16384) != 0) {
            matrixRb = _this.matrixRb;
        }
        if ((32768 & i) != 0) {
            matrixGr = _this.matrixGr;
        }
        if ((65536 & i) != 0) {
            matrixGg = _this.matrixGg;
        }
        if ((131072 & i) != 0) {
            matrixGb = _this.matrixGb;
        }
        if ((262144 & i) != 0) {
            matrixBr = _this.matrixBr;
        }
        if ((524288 & i) != 0) {
            matrixBg = _this.matrixBg;
        }
        if ((i & 1048576) != 0) {
            matrixBb = _this.matrixBb;
        }

        // Example: i = 32 keeps the source's name and takes every other parameterised field from
        // the arguments, with isInitialized and closeSelf set to true.
        return new LayerState(isInitialized, newRecord, closeSelf, askForDelete, askForDiscardChanges, name, type, drawOn, colorR, colorG, colorB, matrixRr, matrixRg, matrixRb, matrixGr, matrixGg, matrixGb, matrixBr, matrixBg, matrixBb);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LayerState)) {
            return false;
        }
        LayerState layerState = (LayerState) obj;
        // Flags and ints compare by value, and name uses String.equals, so a null name on this
        // instance throws NullPointerException. The twelve colour and matrix strings go through
        // ObjectEquality.areEqual.
        if (this.isInitialized == layerState.isInitialized && this.newRecord == layerState.newRecord && this.closeSelf == layerState.closeSelf && this.askForDelete == layerState.askForDelete && this.askForDiscardChanges == layerState.askForDiscardChanges && this.name.equals(layerState.name) && this.type == layerState.type && this.drawOn == layerState.drawOn && ObjectEquality.areEqual(this.colorR, layerState.colorR) && ObjectEquality.areEqual(this.colorG, layerState.colorG) && ObjectEquality.areEqual(this.colorB, layerState.colorB) && ObjectEquality.areEqual(this.matrixRr, layerState.matrixRr) && ObjectEquality.areEqual(this.matrixRg, layerState.matrixRg) && ObjectEquality.areEqual(this.matrixRb, layerState.matrixRb) && ObjectEquality.areEqual(this.matrixGr, layerState.matrixGr) && ObjectEquality.areEqual(this.matrixGg, layerState.matrixGg) && ObjectEquality.areEqual(this.matrixGb, layerState.matrixGb) && ObjectEquality.areEqual(this.matrixBr, layerState.matrixBr) && ObjectEquality.areEqual(this.matrixBg, layerState.matrixBg) && ObjectEquality.areEqual(this.matrixBb, layerState.matrixBb)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order, starting from isInitialized's hash times 31 and
        // passing 31 to every helper. Reordering the fields changes every hash.
        int hash = DataClassUtils.combineHash(DataClassUtils.combineBooleanHash(DataClassUtils.combineBooleanHash(
                DataClassUtils.combineBooleanHash(DataClassUtils.combineBooleanHash(Boolean.hashCode(this.isInitialized) * 31,
                        31, this.newRecord), 31, this.closeSelf), 31, this.askForDelete), 31, this.askForDiscardChanges),
                31, this.name);
        // the constant "active" flag is always false
        int withType = DataClassUtils.combineBooleanHash(DataClassHelpers.combineIntHash(this.type, hash, 31), 31, false);
        // This continues with drawOn, the three colours and the matrix entries through matrixBg.
        // The set of fields folded must match the fields equals compares, so that equal states
        // hash alike.
        int result = DataClassUtils.combineHash(DataClassUtils.combineHash(DataClassUtils.combineHash(
                DataClassUtils.combineHash(DataClassUtils.combineHash(DataClassUtils.combineHash(
                        DataClassUtils.combineHash(DataClassUtils.combineHash(DataClassUtils.combineHash(
                                DataClassUtils.combineHash(DataClassUtils.combineHash(
                                        DataClassHelpers.combineIntHash(this.drawOn, withType, 31), 31, this.colorR),
                                        31, this.colorG), 31, this.colorB), 31, this.matrixRr), 31, this.matrixRg),
                        31, this.matrixRb), 31, this.matrixGr), 31, this.matrixGg), 31, this.matrixGb),
                31, this.matrixBr), 31, this.matrixBg);
        // matrixBb is added outside the helper chain by calling hashCode on it directly, so a null
        // matrixBb throws here.
        return this.matrixBb.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The label reads State(...) and uses the short keys r, g, b and rr through bb for the
        // colour and matrix fields.
        StringBuilder sb = new StringBuilder("State(isInitialized=");
        sb.append(this.isInitialized);
        sb.append(", newRecord=");
        sb.append(this.newRecord);
        sb.append(", closeSelf=");
        // The helper writes the closeSelf value, the askForDelete label and value, and the next
        // label. The append that follows therefore writes only the value.
        DataClassHelpers.appendBooleanPair(sb, this.closeSelf, ", askForDelete=", this.askForDelete, ", askForDiscardChanges=");
        sb.append(this.askForDiscardChanges);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", type=");
        sb.append(this.type);
        // active=false is written as fixed text, matching the constant false that hashCode folds
        // in.
        sb.append(", active=false, drawOn=");
        sb.append(this.drawOn);
        sb.append(", r=");
        sb.append(this.colorR);
        sb.append(", g=");
        sb.append(this.colorG);
        sb.append(", b=");
        sb.append(this.colorB);
        sb.append(", rr=");
        sb.append(this.matrixRr);
        sb.append(", rg=");
        sb.append(this.matrixRg);
        sb.append(", rb=");
        sb.append(this.matrixRb);
        sb.append(", gr=");
        sb.append(this.matrixGr);
        sb.append(", gg=");
        sb.append(this.matrixGg);
        sb.append(", gb=");
        sb.append(this.matrixGb);
        sb.append(", br=");
        sb.append(this.matrixBr);
        sb.append(", bg=");
        sb.append(this.matrixBg);
        sb.append(", bb=");
        sb.append(this.matrixBb);
        sb.append(")");
        return sb.toString();
    }
}
