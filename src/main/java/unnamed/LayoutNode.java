/*
 * Keeps per-node pointer state for a tree of nodes and routes each pointer event through it in
 * several passes. processPointerInput finds the owning coordinator among the modifier's listener
 * nodes, copies each tracked pointer change into that coordinator's local space and prunes ids the
 * event no longer carries. It then rewrites hover enter and exit types and reports whether
 * anything changed. dispatchInitialAndMainPass delivers the stored event top-down for Initial and
 * bottom-up for Main, and dispatchFinalEventPass delivers Final before clearing the per-event
 * state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LayoutNode extends NodeBase {

  /**
   * Coordinator of the last listener reached in the modifier walk; positions are mapped into its
   * space and its bounds drive the hover test. Reset to null at the end of dispatchFinalEventPass.
   */
  public Coordinator pointerOwner;
  /**
   * Event built by the last processPointerInput call; the dispatch passes read it, and the next
   * call compares against it to spot unchanged moves.
   */
  public PointerEvent pointerEvent;
  /**
   * Copy of hovered taken at the start of dispatchFinalPass, used to detect enter and exit
   * transitions on the next event.
   */
  public boolean previousHovered;
  public final ModifierNode modifierNode;
  /**
   * Ids of the pointers this node tracks; only changes whose key is in this set are copied into
   * changes.
   */
  public final IntPref pointerIds;
  /**
   * Local copies of the current event's tracked changes, keyed by pointer id; cleared at the end
   * of dispatchFinalEventPass.
   */
  public final PointerMap changes;
  /**
   * Starts true, is forced false when operation is false, is recomputed from bounds on a press,
   * and is cleared after every Final pass.
   */
  public boolean hovered;
  /**
   * True after an event of type 5; while it is false, an enter on a node that was already hovered
   * is turned into type 3.
   */
  public boolean pointerInputActive;

  public LayoutNode(ModifierNode node) {
    modifierNode = node;
    // The id set gets a two-slot key array and the change map a starting size of 2.
    IntPref ids = new IntPref((byte) 8);
    ids.keys = new long[2];
    pointerIds = ids;
    changes = new PointerMap(2);
    hovered = true;
    pointerInputActive = true;
  }

  @Override
  public final boolean processPointerInput(PointerMap event, CoordinateSpace coordinates, ButtonRenderer mediaCache, boolean operation) {
    // When the base result is true, the unchanged-move check below is skipped and true is
    // returned.
    boolean handled = super.processPointerInput(event, coordinates, mediaCache, operation);
    ModifierNode node = this.modifierNode;
    // A detached modifier skips all work and the method returns true.
    if (node.attached) {
      ObjectArray stack = null;
      // walk the pointer-input nodes of this modifier, including delegates
      while (node != null) {
        // Each listener reached overwrites pointerOwner, so the last one in walk order supplies
        // the coordinator.
        if (node instanceof PlayerEventListener) {
          this.pointerOwner = PlayerCore.findOwner((PlayerEventListener) node, 16);
        } else if ((node.kindMask & 16) != 0 && node instanceof ChildHolderNode) {
          // Only the holder's children with kind bit 16 are followed. With exactly one match the
          // walk moves straight to it; with two or more, the first and all later matches go onto a
          // stack and the walk resumes from a pop.
          ModifierNode child = ((ChildHolderNode) node).head;
          int matches = 0;
          for (; child != null; child = child.next) {
            if ((child.kindMask & 16) != 0) {
              if (++matches == 1) {
                node = child;
              } else {
                if (stack == null) {
                  ModifierNode[] nodes = new ModifierNode[16];
                  stack = new ObjectArray(nodes);
                }
                if (node != null) {
                  stack.add(node);
                  node = null;
                }
                stack.add(child);
              }
            }
          }
          if (matches == 1) {
            continue;
          }
        }
        // Reached after a listener, a non-matching node, or a holder with zero or several matching
        // children; the walk ends once pop yields null.
        node = PlayerCore.pop(stack);
      }

      // With no owner found, changes is left untouched and true is returned.
      if (this.pointerOwner != null) {
        int size = event.size();
        int index = 0;
        IntPref ids;
        PointerMap relevant;
        while (true) {
          ids = this.pointerIds;
          relevant = this.changes;
          if (index >= size) {
            break;
          }
          long key = event.keyAt(index);
          DragEvent change = (DragEvent) event.valueAt(index);
          // Changes for pointers this node does not track are ignored.
          if (ids.contains(key)) {
            long previousPosition = change.previousPosition;
            long position = change.position;
            // both offsets must have finite coordinates
            if (((previousPosition & 0x7fffffff7fffffffL) + 36028792732385279L & 0x8000000080000000L) == 0L
                && ((position & 0x7fffffff7fffffffL) + 36028792732385279L & 0x8000000080000000L) == 0L) {
              // The history is rebuilt with each point's position mapped into the owner's space;
              // the other point fields are copied as they are.
              int historySize = change.getHistorical().size();
              ArrayList history = new ArrayList<>(historySize);
              List historical = change.getHistorical();
              int historicalCount = historical.size();
              for (int i = 0; i < historicalCount; i++) {
                HistoricalPoint point = (HistoricalPoint) historical.get(i);
                long pointPosition = point.position;
                // This is the same packed test as above: with sign bits cleared, adding 0x7FFFFF
                // to each 32-bit half carries into its top bit only for patterns above 0x7F800000,
                // so points with a NaN coordinate are dropped.
                if (((pointPosition & 0x7fffffff7fffffffL) + 36028792732385279L & 0x8000000080000000L) == 0L) {
                  long uptime = point.uptime;
                  long localPosition = this.pointerOwner.localPositionOf(coordinates, pointPosition);
                  float pressure = point.pressure;
                  long originalPosition = point.originalPosition;
                  long delta = point.delta;
                  history.add(new HistoricalPoint(uptime, localPosition, pressure, originalPosition, delta));
                }
              }
              // Positions are packed longs, with the x float bits in the high 32 bits and the y
              // float bits in the low 32.
              long localPreviousPosition = this.pointerOwner.localPositionOf(coordinates, previousPosition);
              long localPosition = this.pointerOwner.localPositionOf(coordinates, position);
              DragEvent copy = new DragEvent(change.id, change.uptime, localPosition, change.pressed, change.pressure,
                  change.previousUptime, localPreviousPosition, change.previousPressed, change.type, history,
                  change.scrollDelta, change.scaleFactor, change.panOffset, change.originalPosition);
              // The copy's origin is the source's own origin when one is set, otherwise the source
              // itself, so copies of copies keep the same origin.
              DragEvent origin = change.origin;
              if (origin == null) {
                origin = change;
              }
              copy.origin = origin;
              DragEvent existingOrigin = change.origin;
              if (existingOrigin != null) {
                change = existingOrigin;
              }
              copy.origin = change;
              relevant.put(key, copy);
            }
          }
          index++;
        }

        // When no tracked pointer produced a usable change, the node forgets all its ids, clears
        // its child list and reports true.
        if (relevant.size() == 0) {
          ids.count = 0;
          this.children.clear();
          return true;
        }

        // The loop walks from the end, so removing entry i only shifts entries that were already
        // checked.
        for (int i = ids.count - 1; -1 < i; i--) {
          long id = ((long[]) ids.keys)[i];
          // A dirty event map is first compacted: live entries move to the front past the EMPTY
          // placeholders, so the binary search sees only real, sorted keys up to count. This runs
          // at most once per call, because dirty is then cleared.
          if (event.dirty) {
            int count = event.count;
            long[] keys = event.keys;
            Object[] values = event.values;
            int kept = 0;
            for (int j = 0; j < count; j++) {
              Object value = values[j];
              if (value != ObjectEquality.EMPTY) {
                if (j != kept) {
                  keys[kept] = keys[j];
                  values[kept] = value;
                  values[j] = null;
                }
                kept++;
              }
            }
            event.dirty = false;
            event.count = kept;
          }

          // drop ids that are no longer present in the event
          if (ComposableSingletons.binarySearch(event.keys, event.count, id) < 0) {
            // A missing id is removed by shifting later keys left. For example, keys [3, 7, 9]
            // with 7 absent at i = 1 become [3, 9] with count 2.
            int count = ids.count;
            if (i < count) {
              count--;
              int next;
              for (int j = i; j < count; j = next) {
                long[] keys = (long[]) ids.keys;
                next = j + 1;
                keys[j] = keys[next];
              }
              ids.count--;
            }
          }
        }

        int relevantSize = relevant.size();
        ArrayList list = new ArrayList<>(relevantSize);
        int relevantCount = relevant.size();
        for (int i = 0; i < relevantCount; i++) {
          list.add(relevant.valueAt(i));
        }
        PointerEvent newEvent = new PointerEvent(list, mediaCache);

        // Picks the first change whose id mediaCache accepts; only that change drives the hover
        // logic, and if there is none the event type is left as built.
        int listSize = list.size();
        int first = 0;
        Object found;
        while (true) {
          if (first >= listSize) {
            found = null;
            break;
          }
          found = list.get(first);
          if (mediaCache.accepts(((DragEvent) found).id)) {
            break;
          }
          first++;
        }
        DragEvent firstChange = (DragEvent) found;

        hoverCheck:
        {
          if (firstChange != null) {
            boolean pressed = firstChange.pressed;
            boolean isIn;
            // With operation false the node is forced out of hover, which yields an exit if it was
            // hovered before.
            if (!operation) {
              this.hovered = false;
              isIn = false;
            } else {
              isIn = this.hovered;
              // The bounds are re-tested only when the node is not already hovered and the pointer
              // is or was pressed; otherwise the stored flag is reused.
              if (!isIn && (pressed || firstChange.previousPressed)) {
                Placeable owner = this.pointerOwner;
                long bounds = owner.bounds;
                long position = firstChange.position;
                // The high half of bounds is the x limit and the low half the y limit, both as
                // ints. The pointer is inside when 0 <= x <= xLimit and 0 <= y <= yLimit; for
                // example, limits 100 and 50 with position (120, 10) fail on x.
                float x = Float.intBitsToFloat((int) (position >> 32));
                float y = Float.intBitsToFloat((int) (position & 0xffffffffL));
                isIn = !(y > (int) (bounds & 0xffffffffL) | (y < 0.0F
                    | (x > (int) (bounds >> 32) | x < 0.0F)));
                this.hovered = isIn;
              }
            }
            boolean wasHovered = this.previousHovered;
            int exitType = 5;
            // hover transitions turn the event type into 4 (enter) or 5 (exit)
            if (isIn != wasHovered) {
              // Only types 3, 4 and 5 are rewritten, so other types pass a hover change unaltered.
              int type = newEvent.type;
              if (type == 3 || type == 4 || type == 5) {
                newEvent.type = isIn ? 4 : exitType;
                break hoverCheck;
              }
            }
            // With no transition, an enter on a node that was already hovered becomes 3 unless the
            // previous event was an exit. An exit while the pointer is inside and pressed also
            // becomes 3.
            int type = newEvent.type;
            if (type == 4 && wasHovered && !this.pointerInputActive) {
              newEvent.type = 3;
            } else if (type == 5 && isIn && pressed) {
              newEvent.type = 3;
            }
          }
        }

        boolean changed;
        // For a type-3 event the base class did not handle, the result is false when the previous
        // event has the same number of changes at the same positions, paired by list index.
        if (!handled && newEvent.type == 3) {
          PointerEvent previous = this.pointerEvent;
          if (previous != null) {
            List previousChanges = previous.changes;
            int previousSize = previousChanges.size();
            List currentChanges = newEvent.changes;
            if (previousSize == currentChanges.size()) {
              int currentSize = currentChanges.size();
              int k = 0;
              while (true) {
                if (k >= currentSize) {
                  changed = false;
                  // The new event is stored even when nothing changed, so the next comparison is
                  // made against it.
                  this.pointerEvent = newEvent;
                  return changed;
                }
                DragEvent previousChange = (DragEvent) previousChanges.get(k);
                DragEvent currentChange = (DragEvent) currentChanges.get(k);
                if (!Offsets.sameOffset(previousChange.position, currentChange.position)) {
                  break;
                }
                k++;
              }
            }
          }
        }
        changed = true;
        this.pointerEvent = newEvent;
        return changed;
      }
    }
    return true;
  }

  /**
   * Saves hovered for the next transition test, stops tracking released pointers, then clears
   * hovered and records whether this event was an exit.
   */
  @Override
  public final void dispatchFinalPass(ButtonRenderer renderer) {
    super.dispatchFinalPass(renderer);
    PointerEvent event = this.pointerEvent;
    if (event == null) {
      return;
    }
    this.previousHovered = this.hovered;
    List eventChanges = event.changes;
    int size = eventChanges.size();
    for (int i = 0; i < size; i++) {
      DragEvent change = (DragEvent) eventChanges.get(i);
      boolean pressed = change.pressed;
      long id = change.id;
      boolean accepted = renderer.accepts(id);
      boolean isHovered = this.hovered;
      // A pointer is kept while pressed; once released, it is dropped if the renderer rejects its
      // id or the node is not hovered.
      if (!pressed && !accepted || !pressed && !isHovered) {
        this.pointerIds.remove(id);
      }
    }
    // Because hovered is cleared here, the next processPointerInput treats the node as outside
    // until a press re-tests the bounds.
    this.hovered = false;
    this.pointerInputActive = event.type == 5;
  }

  /**
   * Children are reset before this node's own listeners get onStop, so the subtree stops
   * bottom-up; the modifier walk matches the one in processPointerInput.
   */
  public final void resetPointerInputHandlers() {
    ObjectArray childList = this.children;
    Object[] elements = childList.elements;
    int count = childList.size;
    for (int i = 0; i < count; i++) {
      ((LayoutNode) elements[i]).resetPointerInputHandlers();
    }

    ModifierNode node = this.modifierNode;
    ObjectArray stack = null;
    while (node != null) {
      if (node instanceof PlayerEventListener) {
        ((PlayerEventListener) node).onStop();
      } else if ((node.kindMask & 16) != 0 && node instanceof ChildHolderNode) {
        ModifierNode child = ((ChildHolderNode) node).head;
        int matches = 0;
        for (; child != null; child = child.next) {
          if ((child.kindMask & 16) != 0) {
            if (++matches == 1) {
              node = child;
            } else {
              if (stack == null) {
                stack = new ObjectArray(new ModifierNode[16]);
              }
              if (node != null) {
                stack.add(node);
                node = null;
              }
              stack.add(child);
            }
          }
        }
        if (matches == 1) {
          continue;
        }
      }
      node = PlayerCore.pop(stack);
    }
  }

  /**
   * Runs the Final pass, this node's listeners first and then each child, only when changes is
   * non-empty and both the modifier and its coordinator's layout owner are attached. It must
   * follow processPointerInput for the same event.
   */
  public final boolean dispatchFinalEventPass(ButtonRenderer renderer) {
    PointerMap relevant = this.changes;
    int size = relevant.size();
    boolean dispatched = false;
    if (size != 0) {
      ModifierNode node = this.modifierNode;
      if (node.attached) {
        Coordinator coordinator = node.coordinator;
        LayoutOwner owner;
        boolean attached;
        if (coordinator != null && (owner = coordinator.layoutOwner) != null) {
          attached = owner.isAttached();
        } else {
          attached = false;
        }

        if (attached) {
          PointerEvent event = this.pointerEvent;
          // processPointerInput set pointerOwner when it filled changes; its packed bounds go to
          // every listener.
          Placeable placeable = this.pointerOwner;
          long bounds = placeable.bounds;
          ModifierNode current = node;
          ObjectArray stack = null;
          while (current != null) {
            if (current instanceof PlayerEventListener) {
              ((PlayerEventListener) current).onDataReceived(event, DataSink.Final, bounds);
            } else if ((current.kindMask & 16) != 0 && current instanceof ChildHolderNode) {
              ModifierNode child = ((ChildHolderNode) current).head;
              int matches = 0;
              for (; child != null; child = child.next) {
                if ((child.kindMask & 16) != 0) {
                  if (++matches == 1) {
                    current = child;
                  } else {
                    if (stack == null) {
                      stack = new ObjectArray(new ModifierNode[16]);
                    }
                    if (current != null) {
                      stack.add(current);
                      current = null;
                    }
                    stack.add(child);
                  }
                }
              }
              if (matches == 1) {
                continue;
              }
            }
            current = PlayerCore.pop(stack);
          }

          if (node.attached) {
            ObjectArray childList = this.children;
            Object[] elements = childList.elements;
            int count = childList.size;
            for (int i = 0; i < count; i++) {
              ((LayoutNode) elements[i]).dispatchFinalEventPass(renderer);
            }
          }
          dispatched = true;
        }
      }
    }

    // These steps run even when nothing was dispatched, though the children are only visited when
    // this node dispatched.
    dispatchFinalPass(renderer);
    relevant.clear();
    this.pointerOwner = null;
    return dispatched;
  }

  /**
   * Delivers Initial to this node's listeners, recurses into the children, then delivers Main
   * here, so Initial runs parent before child and Main child before parent. It returns false
   * without visiting the children when changes is empty or anything is detached, and it leaves
   * changes and pointerOwner for dispatchFinalEventPass.
   */
  public final boolean dispatchInitialAndMainPass(ButtonRenderer renderer, boolean operation) {
    if (this.changes.size() == 0) {
      return false;
    }
    ModifierNode node = this.modifierNode;
    if (node.attached) {
      Coordinator coordinator = node.coordinator;
      LayoutOwner owner;
      boolean attached;
      if (coordinator != null && (owner = coordinator.layoutOwner) != null) {
        attached = owner.isAttached();
      } else {
        attached = false;
      }

      if (attached) {
        PointerEvent event = this.pointerEvent;
        Placeable placeable = this.pointerOwner;
        long bounds = placeable.bounds;
        ModifierNode current = node;
        ObjectArray stack = null;
        while (current != null) {
          if (current instanceof PlayerEventListener) {
            ((PlayerEventListener) current).onDataReceived(event, DataSink.Initial, bounds);
          } else if ((current.kindMask & 16) != 0 && current instanceof ChildHolderNode) {
            ModifierNode child = ((ChildHolderNode) current).head;
            int matches = 0;
            for (; child != null; child = child.next) {
              if ((child.kindMask & 16) != 0) {
                if (++matches == 1) {
                  current = child;
                } else {
                  if (stack == null) {
                    stack = new ObjectArray(new ModifierNode[16]);
                  }
                  if (current != null) {
                    stack.add(current);
                    current = null;
                  }
                  stack.add(child);
                }
              }
            }
            if (matches == 1) {
              continue;
            }
          }
          current = PlayerCore.pop(stack);
        }

        if (node.attached) {
          ObjectArray childList = this.children;
          Object[] elements = childList.elements;
          int count = childList.size;
          for (int i = 0; i < count; i++) {
            ((LayoutNode) elements[i]).dispatchInitialAndMainPass(renderer, operation);
          }
        }

        // node still equals modifierNode here because the Initial walk advanced current instead,
        // so it can serve as the Main walk's cursor.
        if (node.attached) {
          ObjectArray mainStack = null;
          while (node != null) {
            if (node instanceof PlayerEventListener) {
              ((PlayerEventListener) node).onDataReceived(event, DataSink.Main, bounds);
            } else if ((node.kindMask & 16) != 0 && node instanceof ChildHolderNode) {
              ModifierNode child = ((ChildHolderNode) node).head;
              int matches = 0;
              for (; child != null; child = child.next) {
                if ((child.kindMask & 16) != 0) {
                  if (++matches == 1) {
                    node = child;
                  } else {
                    if (mainStack == null) {
                      mainStack = new ObjectArray(new ModifierNode[16]);
                    }
                    if (node != null) {
                      mainStack.add(node);
                      node = null;
                    }
                    mainStack.add(child);
                  }
                }
              }
              if (matches == 1) {
                continue;
              }
            }
            node = PlayerCore.pop(mainStack);
          }
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Stops tracking the id here unless hitNodes reports this node consumed it, then repeats the
   * check for every child whatever happened here.
   */
  public final void removePointer(long id, ChangeList hitNodes) {
    IntPref ids = this.pointerIds;
    if (ids.contains(id) && !hitNodes.wasConsumedBy(this)) {
      ids.remove(id);
      this.changes.remove(id);
    }

    ObjectArray childList = this.children;
    Object[] elements = childList.elements;
    int count = childList.size;
    for (int i = 0; i < count; i++) {
      ((LayoutNode) elements[i]).removePointer(id, hitNodes);
    }
  }

  @Override
  public final String toString() {
    return "Node(modifierNode=" + this.modifierNode + ", children=" + this.children + ", pointerIds=" + this.pointerIds + ')';
  }
}
