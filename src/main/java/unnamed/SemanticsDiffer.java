/*
 * Compares the old and new semantics configuration of one node and reports the differences to
 * every registered change entry. For each entry it checks, in order, role exclusion, text, toggle
 * state and a state value, sending availability changes when a property appears or disappears and
 * value changes when it changes in place; a node whose new role is the excluded role skips all
 * property checks. Last, it adds or removes the node id in the entry's action when the TRACKED key
 * appears or disappears. A null config counts as having no properties.
 */
package unnamed;

public final class SemanticsDiffer {
   public final ComposeConstants constants;
   public final LayoutProvider layoutProvider;
   public final NodeProvider nodeProvider;
   /**
    * Holds the entries to notify; diff walks items only up to size.
    */
   public final ChangeList changeList = new ChangeList(2);

   public SemanticsDiffer(ComposeConstants constants, LayoutProvider layoutProvider, MutableNodeProvider nodeProvider) {
      super();
      this.constants = constants;
      this.layoutProvider = layoutProvider;
      this.nodeProvider = nodeProvider;
   }

   /**
    * Builds a node with an empty ParameterBlock, the differ's layout provider and constants, and
    * false for its flag.
    */
   public final SemanticsTreeNode createNode() {
      ParameterBlock config = new ParameterBlock();
      return new SemanticsTreeNode(this.layoutProvider, false, this.constants, config);
   }

   public final void diff(ComposeConstants node, ParameterBlock oldConfig) {
      ChangeList changeList = this.changeList;
      Object[] items = changeList.items;
      int size = changeList.size;

      for (int i = 0; i < size; ++i) {
         ChangeEntry entry = (ChangeEntry) items[i];
         // The node's config is read again for each entry; the old config comes from the caller
         // and may be null.
         ParameterBlock newConfig = node.config();
         int id = node.id;
         ChangeOp op = entry.op;
         ChangeTarget target = entry.target;

         SemanticsValue oldRole;
         if (oldConfig != null) {
            ParameterKey key = ParameterName.ROLE;
            Object value = oldConfig.entries.get(key);
            oldRole = (SemanticsValue) value;
         } else {
            oldRole = null;
         }

         SemanticsValue newRole;
         if (newConfig != null) {
            ParameterKey key = ParameterName.ROLE;
            Object value = newConfig.entries.get(key);
            newRole = (SemanticsValue) value;
         } else {
            newRole = null;
         }

         SemanticsValue excludedRole = EmptyMarker.EXCLUDED_ROLE;
         boolean nowExcluded = ObjectEquality.areEqual(newRole, excludedRole);
         int newTracked = 1;
         // Becoming excluded reports the node as unavailable once and skips the text, toggle and
         // state checks; staying excluded reports nothing.
         if (nowExcluded) {
            if (!ObjectEquality.areEqual(oldRole, excludedRole)) {
               op.notifyAvailability(target, id, false);
            }
         } else {
            // Leaving the excluded role reports the node as available again before the property
            // checks below.
            if (ObjectEquality.areEqual(oldRole, excludedRole) && !ObjectEquality.areEqual(newRole, excludedRole)) {
               op.notifyAvailability(target, id, true);
            }

            String oldText;
            if (oldConfig != null) {
               ParameterKey key = ParameterName.TEXT_VALUE;
               Object value = oldConfig.entries.get(key);
               AnnotatedText annotated = (AnnotatedText) value;
               if (annotated != null) {
                  oldText = annotated.text;
               } else {
                  oldText = null;
               }
            } else {
               oldText = null;
            }

            String newText;
            if (newConfig != null) {
               ParameterKey key = ParameterName.TEXT_VALUE;
               Object value = newConfig.entries.get(key);
               AnnotatedText annotated = (AnnotatedText) value;
               if (annotated != null) {
                  newText = annotated.text;
               } else {
                  newText = null;
               }
            } else {
               newText = null;
            }

            // Text changes follow one rule: gaining text means available, losing it means
            // unavailable, and a change between two texts sends the new value only when the new
            // role is the text role.
            if (oldText != newText) {
               if (oldText == null) {
                  op.notifyAvailability(target, id, true);
               } else if (newText == null) {
                  op.notifyAvailability(target, id, false);
               } else if (ObjectEquality.areEqual(newRole, EmptyMarker.TEXT_ROLE)) {
                  op.notifyValue(target, id, CompatUtils.textValue(newText));
               }
            }

            ToggleValue oldToggle;
            if (oldConfig != null) {
               ParameterKey key = ParameterName.TOGGLE_STATE;
               Object value = oldConfig.entries.get(key);
               oldToggle = (ToggleValue) value;
            } else {
               oldToggle = null;
            }

            ToggleValue newToggle;
            if (newConfig != null) {
               ParameterKey key = ParameterName.TOGGLE_STATE;
               Object value = newConfig.entries.get(key);
               newToggle = (ToggleValue) value;
            } else {
               newToggle = null;
            }

            // The toggle follows the same appear, disappear and change rule as text, with the
            // value sent only for the toggle role.
            if (oldToggle != newToggle) {
               if (oldToggle == null) {
                  op.notifyAvailability(target, id, true);
               } else if (newToggle == null) {
                  op.notifyAvailability(target, id, false);
               } else if (ObjectEquality.areEqual(newRole, EmptyMarker.TOGGLE_ROLE)) {
                  // Ordinal 0 maps to true and 1 to false; any higher ordinal yields null and no
                  // value is sent.
                  int ordinal = newToggle.ordinal();
                  Boolean checked;
                  if (ordinal != 0) {
                     if (ordinal != 1) {
                        checked = null;
                     } else {
                        checked = Boolean.FALSE;
                     }
                  } else {
                     checked = Boolean.TRUE;
                  }
                  if (checked != null) {
                     op.notifyValue(target, id, CompatUtils.boolValue(checked));
                  }
               }
            }

            StateSpec oldState;
            if (oldConfig != null) {
               ParameterKey key = ParameterName.STATE_VALUE;
               Object value = oldConfig.entries.get(key);
               oldState = (StateSpec) value;
            } else {
               oldState = null;
            }

            StateSpec newState;
            if (newConfig != null) {
               ParameterKey key = ParameterName.STATE_VALUE;
               Object value = newConfig.entries.get(key);
               newState = (StateSpec) value;
            } else {
               newState = null;
            }

            // Unlike text and toggle, a changed state value is sent whatever the role; the new
            // state must be a StateHolder or the cast throws.
            if (!ObjectEquality.areEqual(oldState, newState)) {
               if (oldState == null) {
                  op.notifyAvailability(target, id, true);
               } else if (newState == null) {
                  op.notifyAvailability(target, id, false);
               } else {
                  op.notifyValue(target, id, ((StateHolder) newState).value);
               }
            }
         }

         // Each flag is 1 or 0 for whether its config holds the TRACKED key; newTracked starts at
         // 1 and drops to 0 unless the new config has the key.
         int oldTracked = oldConfig != null && oldConfig.entries.contains(ParameterName.TRACKED) ? 1 : 0;
         if (newConfig == null || !newConfig.entries.contains(ParameterName.TRACKED)) {
            newTracked = 0;
         }

         // For example, an old config without TRACKED and a new one with it give 0 versus 1, so
         // the id is added; the reverse removes it, and no change leaves the action untouched.
         if (oldTracked != newTracked) {
            ChangeAction action = entry.action;
            if (newTracked != 0) {
               action.add(id);
            } else {
               action.remove(id);
            }
         }
      }

   }
}
