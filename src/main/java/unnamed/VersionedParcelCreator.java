/*
 * Acts as a Parcelable.Creator for sixteen parcelable types, chosen by the kind byte given at
 * construction. Kinds 0 to 14 each name a type, and any other value falls to
 * ParcelableMutableLongState. createFromParcel reads fields in a fixed order, which must match the
 * order the matching type writes them. newArray builds a typed array using the same numbering, so
 * each kind must map to the same type in both switches.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import java.util.ArrayList;
import java.util.Locale;

public final class VersionedParcelCreator implements Parcelable.Creator {
	/**
	 * Fixed for each instance; it selects the single type this creator reads and allocates.
	 */
	public final byte kind;

	public VersionedParcelCreator(byte b) {
		this.kind = b;
	}

	@Override
	public final Object createFromParcel(Parcel source) {
		byte b = this.kind;
		Intent intent = null;
		switch (b) {
			case 0:
				// getClass() is called only to throw NullPointerException on a null source before
				// any read.
				source.getClass();
				int resultCode = source.readInt();
				// The result code comes first, then an int flag. A nonzero flag means an Intent
				// follows, and zero leaves intent null.
				if (source.readInt() != 0) {
					intent = Intent.CREATOR.createFromParcel(source);
				}
				return new IntentResult(intent, resultCode);
			case 1:
				BooleanSavedState booleanState = new BooleanSavedState(source);
				// The boolean is one byte read after whatever the constructor consumed; any
				// nonzero byte reads as true.
				booleanState.value = source.readByte() != 0;
				return booleanState;
			case 2:
				BackStackRecordState recordState = new BackStackRecordState(source);
				return recordState;
			case 3:
				BackStackState backStackState = new BackStackState(source);
				return backStackState;
			case 4:
				// Every default set here is overwritten by a read below, so only the read order
				// matters for the result.
				BadgeSavedState badgeState = new BadgeSavedState(0);
				badgeState.alpha = 255;
				badgeState.number = -2;
				badgeState.maxCharacterCount = -2;
				badgeState.maxNumber = -2;
				badgeState.isVisible = Boolean.TRUE;
				badgeState.badgeResId = source.readInt();
				// Nullable fields go through readSerializable so that a written null comes back as
				// null, while plain ints use readInt.
				badgeState.backgroundColor = (Integer) source.readSerializable();
				badgeState.badgeTextColor = (Integer) source.readSerializable();
				badgeState.badgeTextAppearanceResId = (Integer) source.readSerializable();
				badgeState.badgeShapeAppearanceResId = (Integer) source.readSerializable();
				badgeState.badgeShapeAppearanceOverlayResId = (Integer) source.readSerializable();
				badgeState.badgeWithTextShapeAppearanceResId = (Integer) source.readSerializable();
				badgeState.badgeWithTextShapeAppearanceOverlayResId = (Integer) source.readSerializable();
				badgeState.alpha = source.readInt();
				badgeState.text = source.readString();
				badgeState.number = source.readInt();
				badgeState.maxCharacterCount = source.readInt();
				badgeState.maxNumber = source.readInt();
				badgeState.contentDescriptionForText = source.readString();
				badgeState.contentDescriptionNumberless = source.readString();
				badgeState.contentDescriptionQuantityStrings = source.readInt();
				badgeState.badgeGravity = (Integer) source.readSerializable();
				badgeState.badgeHorizontalPadding = (Integer) source.readSerializable();
				badgeState.badgeVerticalPadding = (Integer) source.readSerializable();
				badgeState.horizontalOffsetWithoutText = (Integer) source.readSerializable();
				badgeState.verticalOffsetWithoutText = (Integer) source.readSerializable();
				badgeState.horizontalOffsetWithText = (Integer) source.readSerializable();
				badgeState.verticalOffsetWithText = (Integer) source.readSerializable();
				badgeState.largeFontVerticalOffsetAdjustment = (Integer) source.readSerializable();
				badgeState.additionalHorizontalOffset = (Integer) source.readSerializable();
				badgeState.additionalVerticalOffset = (Integer) source.readSerializable();
				badgeState.isVisible = (Boolean) source.readSerializable();
				badgeState.numberLocale = (Locale) source.readSerializable();
				badgeState.autoAdjustToWithinGrandparentBounds = (Boolean) source.readSerializable();
				badgeState.badgeFixedEdge = (Integer) source.readSerializable();
				return badgeState;
			case 5:
				return new IntKey(source.readInt());
			case 6:
				LaunchedFragmentInfo launchedInfo = new LaunchedFragmentInfo();
				launchedInfo.mWho = source.readString();
				launchedInfo.mRequestCode = source.readInt();
				return launchedInfo;
			case 7:
				ParcelData parcelData = new ParcelData();
				// Each list starts empty. mPrimaryNavActiveWho and both back-stack-state lists are
				// then replaced by reads, and createStringArrayList returns null when a null list
				// was written.
				parcelData.mPrimaryNavActiveWho = null;
				parcelData.mBackStackStateKeys = new ArrayList();
				parcelData.mBackStackStates = new ArrayList();
				// The read order is: active, added, back stack array, back stack index, primary
				// nav id, state keys, states, launched fragments. The writer must use the same
				// order.
				parcelData.mActive = source.createStringArrayList();
				parcelData.mAdded = source.createStringArrayList();
				parcelData.mBackStack = source.createTypedArray(BackStackRecordState.CREATOR);
				parcelData.mBackStackIndex = source.readInt();
				parcelData.mPrimaryNavActiveWho = source.readString();
				parcelData.mBackStackStateKeys = source.createStringArrayList();
				parcelData.mBackStackStates = source.createTypedArrayList(BackStackState.CREATOR);
				parcelData.mLaunchedFragments = source.createTypedArrayList(LaunchedFragmentInfo.CREATOR);
				return parcelData;
			case 8:
				FragmentState fragmentState = new FragmentState(source);
				return fragmentState;
			case 9:
				source.getClass();
				//noinspection deprecation
				IntentSender intentSender = (IntentSender) source.readParcelable(IntentSender.class.getClassLoader());
				// Throws NullPointerException if the IntentSender was written as null. The fill-in
				// Intent that follows may be null.
				intentSender.getClass();
				Intent fillInIntent = (Intent) source.readParcelable(Intent.class.getClassLoader());
				int flagsMask = source.readInt();
				int flagsValues = source.readInt();
				IntentSenderRequest request = new IntentSenderRequest(intentSender, fillInIntent, flagsMask, flagsValues);
				return request;
			case 10:
				NullableIntSavedState nullableIntState = new NullableIntSavedState(source);
				// readValue lets a null Integer round-trip, unlike readInt.
				nullableIntState.value = (Integer) source.readValue(NullableIntSavedState.class.getClassLoader());
				return nullableIntState;
			case 11:
				IntSavedState intState = new IntSavedState(source);
				intState.value = source.readInt();
				return intState;
			case 12:
				ParcelImpl parcelImpl = new ParcelImpl(source);
				return parcelImpl;
			case 13:
				ValueHolder valueHolder = new ValueHolder(source.readFloat());
				return valueHolder;
			case 14:
				ParcelableMutableIntState parcelableMutableIntState = new ParcelableMutableIntState(source.readInt());
				return parcelableMutableIntState;
			default:
				// Reached for any kind above 14 or any negative byte, and reads a single long.
				long readLong = source.readLong();
				return new ParcelableMutableLongState(readLong);
		}
	}

	@Override
	public final Object[] newArray(int i) {
		switch (this.kind) {
			case 0:
				return new IntentResult[i];
			case 1:
				return new BooleanSavedState[i];
			case 2:
				return new BackStackRecordState[i];
			case 3:
				return new BackStackState[i];
			case 4:
				return new BadgeSavedState[i];
			case 5:
				return new IntKey[i];
			case 6:
				return new LaunchedFragmentInfo[i];
			case 7:
				return new ParcelData[i];
			case 8:
				return new FragmentState[i];
			case 9:
				return new IntentSenderRequest[i];
			case 10:
				return new NullableIntSavedState[i];
			case 11:
				return new IntSavedState[i];
			case 12:
				return new ParcelImpl[i];
			case 13:
				return new ValueHolder[i];
			case 14:
				return new ParcelableMutableIntState[i];
		}
		// Reached for any kind the switch does not list, matching the default branch of
		// createFromParcel.
		return new ParcelableMutableLongState[i];
	}
}
