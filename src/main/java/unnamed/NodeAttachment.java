/*
 * Modifier node that registers itself with its AttachmentOwner on attach. When the owner has a
 * target, it also links itself into the RectManager's tree cache under its layout node's index,
 * flags its own node and invalidates the manager. onDetach undoes the owner registration and
 * detaches the stored link.
 */
package unnamed;

public final class NodeAttachment extends ModifierNode {
    public NodeLink attachedNode;
    public final AttachmentOwner owner;

    public NodeAttachment(AttachmentOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onAttach() {
        AttachmentOwner owner = this.owner;
        owner.attached = this;
        // Without a target, only owner.attached is set and attachedNode stays null, so onDetach
        // has no link to detach.
        if (owner.target != null) {
            ModifierCallback callback = new ModifierCallback(this, owner, (byte) 6);
            ComposeConstants layoutNode = ButtonRenderer.findNode(this);
            int index = layoutNode.index;
            RectManager rectManager = ((StreamController) NodeLookup.findOwner(layoutNode)).getRectManager();
            RectTree tree = rectManager.tree;
            tree.getClass();
            NodeFactory map = tree.cache;
            NodeLink link = new NodeLink(tree, index, this, callback);
            Object existing = map.get(index);
            // The first link for an index becomes the head of the chain; later links go to the
            // tail, which keeps attach order.
            if (existing == null) {
                map.put(index, link);
                existing = link;
            }
            NodeLink last = (NodeLink) existing;
            if (last != link) {
                // append the new link at the end of the chain for this index
                while (true) {
                    NodeLink next = last.next;
                    if (next == null) {
                        break;
                    }
                    last = next;
                }
                last.next = link;
            }
            ComposeConstants ownNode = ButtonRenderer.findNode(getNode());
            if (ownNode.flags != -4) {
                RectBuffer bits = rectManager.bits;
                int slot = rectManager.slotOf(ownNode);
                long[] data = (long[]) bits.data;
                // In the masking below, the AND clears bits 63 and 60 and the OR then sets them,
                // so only those two bits change and both end at 1.
                int entry = slot + 2;
                // set the flag bits in the top of this node's packed entry
                data[entry] = data[entry] & 0x6fffffffffffffffL | 0x9000000000000000L;
            }
            rectManager.dirty = true;
            rectManager.invalidate();
            this.attachedNode = link;
        }
    }

    @Override
    public final void onDetach() {
        AttachmentOwner owner = this.owner;
        // Clears the owner's reference only if no other node has replaced it since.
        if (owner.attached == this) {
            owner.attached = null;
        }
        NodeLink link = this.attachedNode;
        if (link != null) {
            link.detach();
        }
        this.attachedNode = null;
    }
}
