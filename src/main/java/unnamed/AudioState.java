/*
 * Holds one snapshot of audio capture settings: the chosen codec, channel count, bitrate and
 * sample rates, the option lists offered for them, effect switches with their CodecProfileLabel
 * entries, input gain and an app-sound mixing flag. New states come from copy, which merges an
 * existing state with fresh arguments under a bit mask. Value comparison comes from equals and
 * hashCode, which walk the same 25 fields in the same order. The constructor stores references as
 * given, so lists passed in are shared with the caller and with every copy built from this state.
 */
package unnamed;

import java.util.List;

/**
 * All fields are final, so a changed setting means a new instance from copy; the lists inside can
 * still change if whoever holds them mutates them.
 */
public final class AudioState {
    /**
     * The only field copy never takes from an argument: it is either kept from the source state
     * (mask bit 0) or forced to true.
     */
    public final boolean isInitialized;
    public final boolean useBluetooth;
    public final String audioSrc;
    public final String codec;
    /**
     * Option lists are stored by reference; codecValues and codecItems are separate lists, and no
     * code here checks that their sizes agree.
     */
    public final List codecValues;
    public final List codecItems;
    public final int channelCount;
    public final List channelCountValues;
    public final List channelCountItems;
    public final int bitrateBps;
    /**
     * sampleRateHz and flacSampleRateHz are separate ints copied under different bits (1024 and
     * 8192), so changing one never alters the other.
     */
    public final int sampleRateHz;
    public final List sampleRateValues;
    public final List sampleRateItems;
    public final int flacSampleRateHz;
    public final boolean radioMode;
    public final boolean aec;
    /**
     * hasAec, hasAgc and hasNs hold CodecProfileLabel objects beside the aec, agc and ns booleans;
     * equals compares them through ObjectEquality and hashCode calls their own hashCode.
     */
    public final CodecProfileLabel hasAec;
    public final boolean canUseAec;
    public final boolean agc;
    public final CodecProfileLabel hasAgc;
    public final boolean ns;
    public final CodecProfileLabel hasNs;
    public final String microphoneDirection;
    /**
     * inputGainDb is the only float field and the only one equals compares with Float.compare.
     */
    public final float inputGainDb;
    public final boolean mixAppSound;

    /**
     * Assigns every argument unchanged, without validation or copying; hashCode later dereferences
     * each reference field, so callers must pass non-null strings, lists and labels.
     */
    public AudioState(boolean isInitialized, boolean useBluetooth, String audioSrc, String codec, List codecValues,
                      List codecItems, int channelCount, List channelCountValues, List channelCountItems, int bitrateBps,
                      int sampleRateHz, List sampleRateValues, List sampleRateItems, int flacSampleRateHz,
                      boolean radioMode, boolean aec, CodecProfileLabel hasAec,
                      boolean canUseAec, boolean agc, CodecProfileLabel hasAgc,
                      boolean ns, CodecProfileLabel hasNs, String microphoneDirection,
                      float inputGainDb, boolean mixAppSound) {
        this.isInitialized = isInitialized;
        this.useBluetooth = useBluetooth;
        this.audioSrc = audioSrc;
        this.codec = codec;
        this.codecValues = codecValues;
        this.codecItems = codecItems;
        this.channelCount = channelCount;
        this.channelCountValues = channelCountValues;
        this.channelCountItems = channelCountItems;
        this.bitrateBps = bitrateBps;
        this.sampleRateHz = sampleRateHz;
        this.sampleRateValues = sampleRateValues;
        this.sampleRateItems = sampleRateItems;
        this.flacSampleRateHz = flacSampleRateHz;
        this.radioMode = radioMode;
        this.aec = aec;
        this.hasAec = hasAec;
        this.canUseAec = canUseAec;
        this.agc = agc;
        this.hasAgc = hasAgc;
        this.ns = ns;
        this.hasNs = hasNs;
        this.microphoneDirection = microphoneDirection;
        this.inputGainDb = inputGainDb;
        this.mixAppSound = mixAppSound;
    }

    // Each set bit of mask keeps the value of state; without bit 0 the copy is marked initialized.
    public static AudioState copy$default(AudioState state, boolean useBluetooth,
                                          String audioSrc, String codec, List codecValues, List codecItems,
                                          int channelCount, List channelCountValues, List channelCountItems,
                                          int bitrateBps, int sampleRateHz, List sampleRateValues, List sampleRateItems,
                                          int flacSampleRateHz, boolean radioMode,
                                          boolean aec, CodecProfileLabel csqLabel, boolean canUseAec,
                                          boolean agc, CodecProfileLabel agcLabel,
                                          boolean ns, CodecProfileLabel nsLabel,
                                          String microphoneDirection, float inputGainDb,
                                          boolean mixAppSound, int mask) {
        // Bit values double per field in declaration order, from 1 for isInitialized to 16777216
        // for mixAppSound. Example: mask 0 takes every argument and sets isInitialized true; mask
        // 5 (1 + 4) keeps isInitialized and audioSrc from state and takes the rest from the
        // arguments; mask 33554431 (all 25 bits) returns a field-for-field equal copy and ignores
        // every argument.
        boolean isInitialized2 = (mask & 1) != 0 ? state.isInitialized : true;
        boolean useBluetooth2 = (mask & 2) != 0 ? state.useBluetooth : useBluetooth;
        String audioSrc2 = (mask & 4) != 0 ? state.audioSrc : audioSrc;
        String codec2 = (mask & 8) != 0 ? state.codec : codec;
        List codecValues2 = (mask & 16) != 0 ? state.codecValues : codecValues;
        List codecItems2 = (mask & 32) != 0 ? state.codecItems : codecItems;
        int channelCount2 = (mask & 64) != 0 ? state.channelCount : channelCount;
        List channelCountValues2 = (mask & 128) != 0 ? state.channelCountValues : channelCountValues;
        List channelCountItems2 = (mask & 256) != 0 ? state.channelCountItems : channelCountItems;
        int bitrateBps2 = (mask & 512) != 0 ? state.bitrateBps : bitrateBps;
        int sampleRateHz2 = (mask & 1024) != 0 ? state.sampleRateHz : sampleRateHz;
        List sampleRateValues2 = (mask & 2048) != 0 ? state.sampleRateValues : sampleRateValues;
        List sampleRateItems2 = (mask & 4096) != 0 ? state.sampleRateItems : sampleRateItems;
        int flacSampleRateHz2 = (mask & 8192) != 0 ? state.flacSampleRateHz : flacSampleRateHz;
        boolean radioMode2 = (mask & 16384) != 0 ? state.radioMode : radioMode;
        boolean aec2 = (mask & 32768) != 0 ? state.aec : aec;
        // Bit 65536 picks hasAec, whose argument is named csqLabel; agcLabel and nsLabel feed
        // hasAgc and hasNs at bits 524288 and 2097152.
        CodecProfileLabel hasAec2 = (65536 & mask) != 0 ? state.hasAec : csqLabel;
        boolean canUseAec2 = (131072 & mask) != 0 ? state.canUseAec : canUseAec;
        boolean agc2 = (262144 & mask) != 0 ? state.agc : agc;
        CodecProfileLabel hasAgc2 = (524288 & mask) != 0 ? state.hasAgc : agcLabel;
        boolean ns2 = (1048576 & mask) != 0 ? state.ns : ns;
        CodecProfileLabel hasNs2 = (2097152 & mask) != 0 ? state.hasNs : nsLabel;
        String microphoneDirection2 = (4194304 & mask) != 0 ? state.microphoneDirection : microphoneDirection;
        float inputGainDb2 = (8388608 & mask) != 0 ? state.inputGainDb : inputGainDb;
        // Bit 16777216 is the highest one read; any higher mask bits are ignored.
        boolean mixAppSound2 = (mask & 16777216) != 0 ? state.mixAppSound : mixAppSound;

        // Arguments go to the constructor in field order, so the new state shares list and label
        // instances with whichever source supplied them.
        return new AudioState(isInitialized2, useBluetooth2, audioSrc2, codec2, codecValues2, codecItems2, channelCount2,
                channelCountValues2, channelCountItems2, bitrateBps2, sampleRateHz2, sampleRateValues2,
                sampleRateItems2, flacSampleRateHz2, radioMode2, aec2, hasAec2, canUseAec2, agc2,
                hasAgc2, ns2, hasNs2, microphoneDirection2, inputGainDb2, mixAppSound2);
    }

    /** copy$default under the name the state updaters call it (StateUpdater); the same arguments and mask. */
    public static AudioState copy(AudioState state, boolean useBluetooth,
                                  String audioSrc, String codec, List codecValues, List codecItems,
                                  int channelCount, List channelCountValues, List channelCountItems,
                                  int bitrateBps, int sampleRateHz, List sampleRateValues, List sampleRateItems,
                                  int flacSampleRateHz, boolean radioMode,
                                  boolean aec, CodecProfileLabel csqLabel, boolean canUseAec,
                                  boolean agc, CodecProfileLabel agcLabel,
                                  boolean ns, CodecProfileLabel nsLabel,
                                  String microphoneDirection, float inputGainDb,
                                  boolean mixAppSound, int mask) {
        return copy$default(state, useBluetooth, audioSrc, codec, codecValues, codecItems, channelCount,
                channelCountValues, channelCountItems, bitrateBps, sampleRateHz, sampleRateValues, sampleRateItems,
                flacSampleRateHz, radioMode, aec, csqLabel, canUseAec, agc, agcLabel, ns, nsLabel,
                microphoneDirection, inputGainDb, mixAppSound, mask);
    }

    @Override
    public final boolean equals(Object other) {
        // Identity returns true at once; null or any non-AudioState is unequal, since instanceof
        // is false for null.
        if (this == other) return true;
        if (!(other instanceof AudioState)) return false;
        AudioState that = (AudioState) other;

        // Fields are compared in declaration order and the first difference returns false, so the
        // boolean and int checks are interleaved with the list comparisons.
        if (this.isInitialized != that.isInitialized) return false;
        if (this.useBluetooth != that.useBluetooth) return false;
        if (!ObjectEquality.areEqual(this.audioSrc, that.audioSrc)) return false;
        if (!ObjectEquality.areEqual(this.codec, that.codec)) return false;
        if (!ObjectEquality.areEqual(this.codecValues, that.codecValues)) return false;
        if (!ObjectEquality.areEqual(this.codecItems, that.codecItems)) return false;
        if (this.channelCount != that.channelCount) return false;
        if (!ObjectEquality.areEqual(this.channelCountValues, that.channelCountValues)) return false;
        if (!ObjectEquality.areEqual(this.channelCountItems, that.channelCountItems)) return false;
        if (this.bitrateBps != that.bitrateBps) return false;
        if (this.sampleRateHz != that.sampleRateHz) return false;
        if (!ObjectEquality.areEqual(this.sampleRateValues, that.sampleRateValues)) return false;
        if (!ObjectEquality.areEqual(this.sampleRateItems, that.sampleRateItems)) return false;
        if (this.flacSampleRateHz != that.flacSampleRateHz) return false;
        if (this.radioMode != that.radioMode) return false;
        if (this.aec != that.aec) return false;
        if (!ObjectEquality.areEqual(this.hasAec, that.hasAec)) return false;
        if (this.canUseAec != that.canUseAec) return false;
        if (this.agc != that.agc) return false;
        if (!ObjectEquality.areEqual(this.hasAgc, that.hasAgc)) return false;
        if (this.ns != that.ns) return false;
        if (!ObjectEquality.areEqual(this.hasNs, that.hasNs)) return false;
        if (!ObjectEquality.areEqual(this.microphoneDirection, that.microphoneDirection)) return false;
        // Float.compare is used instead of ==, so two NaN gains count as equal and 0.0 differs
        // from -0.0, which keeps equals consistent with Float.hashCode below.
        if (Float.compare(this.inputGainDb, that.inputGainDb) != 0) return false;
        if (this.mixAppSound != that.mixAppSound) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals, multiplying the running value by 31 before
        // adding each field's hash; int overflow wraps silently. Boolean.hashCode gives 1231 for
        // true and 1237 for false, so two states that differ only in one flag still get different
        // hashes.
        int result = Boolean.hashCode(this.isInitialized);
        int result2 = (result * 31) + Boolean.hashCode(this.useBluetooth);
        // Reference fields are hashed by calling hashCode directly, so a null string, list or
        // label makes this throw NullPointerException.
        int result3 = (result2 * 31) + this.audioSrc.hashCode();
        int result4 = (result3 * 31) + this.codec.hashCode();
        int result5 = (result4 * 31) + this.codecValues.hashCode();
        int result6 = (result5 * 31) + this.codecItems.hashCode();
        int result7 = (result6 * 31) + Integer.hashCode(this.channelCount);
        int result8 = (result7 * 31) + this.channelCountValues.hashCode();
        int result9 = (result8 * 31) + this.channelCountItems.hashCode();
        int result10 = (result9 * 31) + Integer.hashCode(this.bitrateBps);
        int result11 = (result10 * 31) + Integer.hashCode(this.sampleRateHz);
        int result12 = (result11 * 31) + this.sampleRateValues.hashCode();
        int result13 = (result12 * 31) + this.sampleRateItems.hashCode();
        int result14 = (result13 * 31) + Integer.hashCode(this.flacSampleRateHz);
        int result15 = (result14 * 31) + Boolean.hashCode(this.radioMode);
        int result16 = (result15 * 31) + Boolean.hashCode(this.aec);
        int result17 = (result16 * 31) + this.hasAec.hashCode();
        int result18 = (result17 * 31) + Boolean.hashCode(this.canUseAec);
        int result19 = (result18 * 31) + Boolean.hashCode(this.agc);
        int result20 = (result19 * 31) + this.hasAgc.hashCode();
        int result21 = (result20 * 31) + Boolean.hashCode(this.ns);
        int result22 = (result21 * 31) + this.hasNs.hashCode();
        int result23 = (result22 * 31) + this.microphoneDirection.hashCode();
        int result24 = (result23 * 31) + Float.hashCode(this.inputGainDb);
        // Any change to the field set must touch the constructor, copy's mask bits, equals,
        // hashCode and toString together, or equal states may hash differently.
        return (result24 * 31) + Boolean.hashCode(this.mixAppSound);
    }

    @Override
    public final String toString() {
        // The text starts with State( rather than the class name and lists all fields in
        // declaration order; lists print through their own toString.
        return "State(isInitialized=" + this.isInitialized +
                ", useBluetooth=" + this.useBluetooth +
                ", audioSrc=" + this.audioSrc +
                ", codec=" + this.codec +
                ", codecValues=" + this.codecValues +
                ", codecItems=" + this.codecItems +
                ", channelCount=" + this.channelCount +
                ", channelCountValues=" + this.channelCountValues +
                ", channelCountItems=" + this.channelCountItems +
                ", bitrateBps=" + this.bitrateBps +
                ", sampleRateHz=" + this.sampleRateHz +
                ", sampleRateValues=" + this.sampleRateValues +
                ", sampleRateItems=" + this.sampleRateItems +
                ", flacSampleRateHz=" + this.flacSampleRateHz +
                ", radioMode=" + this.radioMode +
                ", aec=" + this.aec +
                ", hasAec=" + this.hasAec +
                ", canUseAec=" + this.canUseAec +
                ", agc=" + this.agc +
                ", hasAgc=" + this.hasAgc +
                ", ns=" + this.ns +
                ", hasNs=" + this.hasNs +
                ", microphoneDirection=" + this.microphoneDirection +
                ", inputGainDb=" + this.inputGainDb +
                ", mixAppSound=" + this.mixAppSound +
                ")";
    }
}
