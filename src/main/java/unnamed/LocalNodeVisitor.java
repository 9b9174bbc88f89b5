/*
 * Visits modifier nodes whose kind mask has bit 16. Hit testing is forwarded to children.
 * hasHitDescendant searches a layout's node chain for a seekable PlayerEventListener, and traverse
 * calls onPrepared on each PlayerEventListener it reaches. Both searches walk delegates
 * depth-first: a ChildHolderNode with one matching child is followed directly. Several matching
 * children go onto a NodeStack and are taken back with ButtonRenderer.popNext.
 */
package unnamed;

public final class LocalNodeVisitor implements NodeVisitor {
    @Override
    public final int getKindMask() {
        return 16;
    }

    @Override
    public final void hitTest(ComposeConstants composeConstants, long j, HitTestResult hitTestResult, int i, boolean z) {
        composeConstants.hitTestChildren(j, hitTestResult, i, z);
    }

    @Override
    public final boolean hasHitDescendant(HitTestResult hitTestResult, ComposeConstants composeConstants) {
        // The search starts from the owner's node of kind 16 and does nothing when that node is
        // absent or detached.
        ModifierNode findNode = ((LayoutOwner) composeConstants.layout.owner).findNode(NodeKind.of(16));
        if (findNode != null && findNode.attached) {
            if (!findNode.coordinator.attached) {
                Assertions.require("visitLocalDescendants called on an unattached node");
            }
            ModifierNode modifierNode = findNode.coordinator;
            // When the coordinator's aggregateMask lacks bit 16, the chain walk is skipped and the
            // result is false.
            if ((modifierNode.aggregateMask & 16) != 0) {
                while (modifierNode != null) {
                    if ((modifierNode.kindMask & 16) != 0) {
                        ModifierNode modifierNode2 = modifierNode;
                        NodeStack nodeStack = null;
                        while (modifierNode2 != null) {
                            if (modifierNode2 instanceof PlayerEventListener) {
                                if (((PlayerEventListener) modifierNode2).isSeekable()) {
                                    // On a hit, lastIndex is pointed at the last entry of the
                                    // result list before true is returned.
                                    hitTestResult.lastIndex = hitTestResult.list.size - 1;
                                    return true;
                                }
                            } else if ((modifierNode2.kindMask & 16) != 0 && (modifierNode2 instanceof ChildHolderNode)) {
                                // With one matching child the loop moves on to it without a stack.
                                // Say children A, B and C all match: A is held first, then A and B
                                // are pushed, then C, and the current node becomes null.
                                int i = 0;
                                for (ModifierNode modifierNode3 = ((ChildHolderNode) modifierNode2).firstChild; modifierNode3 != null; modifierNode3 = modifierNode3.nextNode) {
                                    if ((modifierNode3.kindMask & 16) != 0) {
                                        i++;
                                        if (i == 1) {
                                            modifierNode2 = modifierNode3;
                                        } else {
                                            if (nodeStack == null) {
                                                nodeStack = new NodeStack(new ModifierNode[16]);
                                            }
                                            if (modifierNode2 != null) {
                                                nodeStack.push(modifierNode2);
                                                modifierNode2 = null;
                                            }
                                            nodeStack.push(modifierNode3);
                                        }
                                    }
                                }
                                // A single matching child is visited next; zero or several fall
                                // through to popping the next pending node.
                                if (i == 1) {
                                    continue;
                                }
                            }
                            modifierNode2 = ButtonRenderer.popNext(nodeStack);
                        }
                    }
                    modifierNode = modifierNode.nextNode;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean shouldVisit(ComposeConstants composeConstants) {
        // Every layout is visited.
        return true;
    }

    @Override
    public final boolean traverse(ModifierNode modifierNode) {
        // Always returns false once the stack runs empty.
        NodeStack nodeStack = null;
        while (modifierNode != null) {
            if (modifierNode instanceof PlayerEventListener) {
                ((PlayerEventListener) modifierNode).onPrepared();
            } else if ((modifierNode.kindMask & 16) != 0 && (modifierNode instanceof ChildHolderNode)) {
                int i = 0;
                for (ModifierNode modifierNode2 = ((ChildHolderNode) modifierNode).firstChild; modifierNode2 != null; modifierNode2 = modifierNode2.nextNode) {
                    if ((modifierNode2.kindMask & 16) != 0) {
                        i++;
                        if (i == 1) {
                            modifierNode = modifierNode2;
                        } else {
                            if (nodeStack == null) {
                                nodeStack = new NodeStack(new ModifierNode[16]);
                            }
                            if (modifierNode != null) {
                                nodeStack.push(modifierNode);
                                modifierNode = null;
                            }
                            nodeStack.push(modifierNode2);
                        }
                    }
                }
                if (i == 1) {
                    continue;
                }
            }
            modifierNode = ButtonRenderer.popNext(nodeStack);
        }
        return false;
    }
}
