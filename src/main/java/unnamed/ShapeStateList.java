/*
 * Holds an inflated state list of shape appearances as parallel arrays of state sets and
 * ShaderHandles plus a default, and picks the handle for a given set of view states. inflateItems
 * reads each item element of an XML state list into a VideoCodecEncoder accumulator, growing its
 * arrays as needed. The constructor then takes that accumulator's count, default and arrays.
 * withColors scans the state sets in order and falls back to the default.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;
import android.view.ContextThemeWrapper;

import com.softvelum.larixbroadcaster.web.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public final class ShapeStateList implements BrushFactory {
	/**
	 * Number of valid entries; the arrays can be longer than this after growth.
	 */
	public final int stateCount;
	public final ShaderHandle defaultState;
	public final int[][] stateSets;
	public final ShaderHandle[] states;

	@Override
	public ShaderHandle copy() {
		return defaultState;
	}

	@Override
	public boolean isEmpty() {
		return stateCount > 1;
	}

	@Override
	public ShaderHandle scaled(float factor) {
		return defaultState.withCornerSize(factor);
	}

	@Override
	public ShaderHandle withColors(int[] states) {
		// Returns the first item whose state set matches the given states. If none matches, it
		// takes the first item that matches the empty wildcard set, meaning one that requires no
		// state to be present. If there is still none, it returns the default.
		int index = -1;
		int size = stateCount;
		for (int i = 0; i < size; i++) {
			if (StateSet.stateSetMatches(stateSets[i], states)) {
				index = i;
				break;
			}
		}

		if (index < 0) {
			size = stateCount;
			int[] stateSet = StateSet.WILD_CARD;
			for (int i = 0; i < size; i++) {
				if (StateSet.stateSetMatches(stateSets[i], stateSet)) {
					index = i;
					break;
				}
			}
		}

		return index < 0 ? defaultState : this.states[index];
	}

	/**
	 * The arrays are taken by reference, not copied, so this list and the accumulator share them.
	 */
	public ShapeStateList(VideoCodecEncoder encoder) {
		this.stateCount = encoder.stateCount;
		this.defaultState = (ShaderHandle) encoder.defaultState;
		this.stateSets = (int[][]) encoder.stateSets;
		this.states = (ShaderHandle[]) encoder.states;
	}

	public static void inflateItems(VideoCodecEncoder cfg, Context context, XmlResourceParser parser, AttributeSet attrSet, Resources.Theme theme)
			throws IOException, XmlPullParserException {
		TypedArray styledAttrs;
		// Only direct children of the current element are read. The loop ends at end of document
		// (event 1) or at an end tag (event 3) above child depth, which is the list element's own
		// closing tag.
		int elementDepth = parser.getDepth() + 1;
		while (true) {
			int evt = parser.next();
			if (evt == 1) {
				return;
			}

			int xmldepth = parser.getDepth();
			if (xmldepth < elementDepth && evt == 3) {
				return;
			}

			// Anything other than a start tag (event 2) of an item element at exactly child depth
			// is skipped.
			if (evt != 2 || xmldepth > elementDepth || !parser.getName().equals("item")) {
				continue;
			}

			Resources res = context.getResources();
			int[] styleableId = StyleableAttrs.stateListItem;
			if (theme == null) {
				styledAttrs = res.obtainAttributes(attrSet, styleableId);
			} else {
				styledAttrs = theme.obtainStyledAttributes(attrSet, styleableId, 0, 0);
			}

			int colorIdx = 0;
			int colorresid = styledAttrs.getResourceId(colorIdx, 0);
			int themeAttributesId = styledAttrs.getResourceId(1, 0);
			FixedCornerSize modifier = new FixedCornerSize(0.0F);
			// The first resource id becomes the theme of a wrapper context, and the second, when
			// non-zero, is applied over it with force. The shape appearance attributes are then
			// read from that combined theme, with FixedCornerSize(0) passed as the corner
			// modifier.
			Context themeWrappedContext = new ContextThemeWrapper(context, colorresid);
			if (themeAttributesId != 0) {
				themeWrappedContext.getTheme().applyStyle(themeAttributesId, true);
			}

			TypedArray groupAttr = themeWrappedContext.obtainStyledAttributes(StyleableAttrs.shapeAppearance);
			ShaderHandle shaderHandle = ShaderHandle.fromAttributes(groupAttr, modifier).build();
			styledAttrs.recycle();

			int attrIdx = 0;
			int attributeCount = attrSet.getAttributeCount();
			int[] itemAttrs = new int[attributeCount];
			// Every attribute other than shapeAppearance and shapeAppearanceOverlay becomes a
			// state entry: its resource id, negated when its boolean value is false, so a false
			// state is stored as -id. colorIdx, already used as index 0 above, now counts the
			// entries.
			while (attrIdx < attributeCount) {
				int attrCount = attrSet.getAttributeNameResource(attrIdx);
				if (!(attrCount != R.attr.shapeAppearance && attrCount != R.attr.shapeAppearanceOverlay)) {
					attrIdx++;
					continue;
				}

				int slot = colorIdx++;
				boolean state = attrSet.getAttributeBooleanValue(attrIdx, false);
				if (!state) {
					attrCount = -attrCount;
				}

				itemAttrs[slot] = attrCount;
				attrIdx++;
			}

			int[] trimmedAttrs = StateSet.trimStateSet(itemAttrs, colorIdx);
			// The first item, and any later item with no states, becomes the default, so the last
			// stateless item wins.
			if (cfg.stateCount == 0 || trimmedAttrs.length == 0) {
				cfg.defaultState = shaderHandle;
			}

			int[][] currentStateLists = (int[][]) cfg.stateSets;
			// Both arrays grow together by ten slots when full, e.g. from 10 to 20 at stateCount
			// 10, so they stay parallel. The accumulator's arrays must be non-null on entry.
			if (cfg.stateCount >= currentStateLists.length) {
				int growth = cfg.stateCount + 10;
				int[][] expandedStateLists = new int[growth][];
				System.arraycopy(currentStateLists, 0, expandedStateLists, 0, cfg.stateCount);
				cfg.stateSets = (Object) expandedStateLists;
				ShaderHandle[] expandedStates = new ShaderHandle[growth];
				System.arraycopy((ShaderHandle[]) cfg.states, 0, expandedStates, 0, cfg.stateCount);
				cfg.states = (Object) expandedStates;
			}

			((int[][]) cfg.stateSets)[cfg.stateCount] = trimmedAttrs;
			((ShaderHandle[]) cfg.states)[cfg.stateCount] = shaderHandle;
			cfg.stateCount++;
		}
	}
}
