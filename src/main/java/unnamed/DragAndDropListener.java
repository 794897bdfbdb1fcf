/*
 * Receives Android drag events on a view and routes them to a root DragDropNode. A set of drop
 * targets is told when a drag starts and is emptied when it ends.
 */
package unnamed;

import android.view.DragEvent;
import android.view.View;

import androidx.compose.ui.draganddrop.AndroidDragAndDropManager$modifier$1;

public final class DragAndDropListener implements View.OnDragListener, DragDropManager {
   public final DragDropNode dragNode;
   public final NodeSet dropTargets;
   public final AndroidDragAndDropManager$modifier$1 modifier;

   public DragAndDropListener(HostView data) {
      DragDropNode node = new DragDropNode();
      PackedSize.Companion.getClass();
      node.nodeSize = 0L;
      this.dragNode = node;
      this.dropTargets = new NodeSet(0);
      this.modifier = new AndroidDragAndDropManager$modifier$1(this);
   }

   @Override
   public boolean onDrag(View ignored, DragEvent event) {
      DragEventWrapper dragAndDropEvent = new DragEventWrapper(event);
      int action = event.getAction();
      TraversalAction traversedCallback = TraversalAction.ContinueTraversal;
      NodeSet dropTargets = this.dropTargets;
      DragDropNode dragNode = this.dragNode;
      // Action codes follow DragEvent: 1 started, 2 location, 3 drop, 4 ended, 5 entered, 6
      // exited. Only started and drop return a computed result; the rest return false.
      switch (action) {
         case 1: {
            BoolHolder accepted = new BoolHolder();
            DragStartVisitor visitor = new DragStartVisitor(dragAndDropEvent, dragNode, accepted);
            // The visitor runs on the root first and reaches descendants only if it returns
            // ContinueTraversal.
            if (visitor.invoke(dragNode) == traversedCallback) {
               NodeTraversal.traverseDescendants(dragNode, visitor);
            }
            // The accepted flag, as the visitors left it, is returned after each drop target is
            // notified.
            boolean res = accepted.value;
            NodeSetIterator iterator = new NodeSetIterator(dropTargets);
            while (iterator.hasNext()) {
               ((DragDropNode) iterator.next()).notifyStarted();
            }
            return res;
         }
         case 2:
            dragNode.onMoved(dragAndDropEvent);
            return false;
         case 3:
            return dragNode.acceptDrop();
         case 4: {
            EventLambda visitor = new EventLambda(dragAndDropEvent, 14);
            // The same root-then-descendants rule applies to the end-of-drag visitor.
            if (visitor.invoke(dragNode) == traversedCallback) {
               NodeTraversal.traverseDescendants(dragNode, visitor);
            }
            // After the end event is visited, dropTargets is emptied for the next drag.
            dropTargets.clear();
            return false;
         }
         case 5:
            dragNode.onEntered();
            return false;
         case 6:
            dragNode.onExited();
            return false;
         default:
            return false;
      }
   }
}
