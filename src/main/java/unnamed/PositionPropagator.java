/*
 * Two mirror-image recursive walks over DependencyNode anchors, where each anchor belongs to a
 * layout node that has a start, an end and a size. The max walk follows dependents forward and
 * crosses a node from start to end by adding its size. The min walk goes backward, crossing from
 * end to start by subtracting the size.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Propagates positions through the dependents of a {@link DependencyNode}.
 */
public final class PositionPropagator {
	public Layout2 node;
	public ArrayList edges;
	
	
	/**
	 * Computes the largest position reachable from this node.
	 * This method is recursive.
	 */
	public static long computeMaxOffset(final DependencyNode from, final long position) {
		final Layout2 node = from.node;
		
		final ArrayList edges = from.dependents;
		// A LeafNode ends the walk, so the position is returned unchanged.
		if (node instanceof LeafNode)
			return position;
		
		long distance = position;
		for (int i = 0, size = edges.size(); i < size; i++) {
			final SegmentElement o = (SegmentElement) edges.get(i);
			if (!(o instanceof DependencyNode))
				continue;
			final DependencyNode to = (DependencyNode) o;
			
			// Dependents on the same node are skipped, because crossing between a node's own start
			// and end happens only through the size step below.
			if (to.node == node)
				continue;
			
			distance = Math.max(distance, computeMaxOffset(to, to.offset + position));
		}
		
		// from the node's start, continue through its end
		final DependencyNode start = node.start;
		final DependencyNode end = node.end;
		if (from == start) {
			final long modifiedPosition = node.getSize() + position;
			// With position 10, size 30 and end offset 5, modifiedPosition is 40 and the third
			// candidate is 35.
			return Math.max(Math.max(distance, computeMaxOffset(end, modifiedPosition)), modifiedPosition - end.offset);
		}
		
		return distance;
	}
	
	
	/**
	 * Computes the smallest position reachable from this node.
	 * This method is recursive.
	 */
	public static long computeMinOffset(DependencyNode dependencyNode, long j) {
		Layout2 relativeTo = dependencyNode.node;
		ArrayList edges = dependencyNode.dependents;
		if (relativeTo instanceof LeafNode) {
			return j;
		}
		int size = edges.size();
		long j2 = j;
		for (int i = 0; i < size; i++) {
			SegmentElement segmentElement = (SegmentElement) edges.get(i);
			if (segmentElement instanceof DependencyNode) {
				DependencyNode dependencyNode2 = (DependencyNode) segmentElement;
				if (dependencyNode2.node != relativeTo) {
					j2 = Math.min(j2, computeMinOffset(dependencyNode2, dependencyNode2.offset + j));
				}
			}
		}
		DependencyNode end = relativeTo.end;
		DependencyNode child = relativeTo.start;
		if (dependencyNode == end) {
			long modifiedPosition = j - relativeTo.getSize();
			// Mirror of the max case: with j 50, size 30 and start offset 4, modifiedPosition is
			// 20 and the third candidate is 16.
			return Math.min(Math.min(j2, computeMinOffset(child, modifiedPosition)), modifiedPosition - child.offset);
		}
		return j2;
	}
	
	
}
