/*
 * A lazy view of the elements of a source sequence from startIndex inclusive to endIndex
 * exclusive. drop and take build narrower views without iterating, and iteration is handed to
 * SubSequenceIterator.
 */
package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class SubSequence implements Sequence, SliceableSequence{

	public final Sequence source;
    public final int startIndex;
    public final int endIndex;

	public SubSequence(Sequence source, int startIndex, int endIndex) {
      this.source = source;
      this.startIndex = startIndex;
      this.endIndex = endIndex;
      // Bad bounds are rejected here, so every instance has 0 <= startIndex <= endIndex.
      if (startIndex < 0) {
         Checks.throwIllegalArgument(Messages.concat(startIndex, "startIndex should be non-negative, but is "));
         throw null;
      } else if (endIndex < 0) {
         Checks.throwIllegalArgument(Messages.concat(endIndex, "endIndex should be non-negative, but is "));
         throw null;
      } else if (endIndex < startIndex) {
         Checks.throwIllegalArgument(StringConcat.concat(endIndex, startIndex, "endIndex should be not less than startIndex, but was ", " < "));
         throw null;
      }
	}

	@Override
	public Sequence drop(int n) {
      int end = this.endIndex;
      int start = this.startIndex;
      // Dropping at least the view's length gives the empty sequence. For example, start 2 and end
      // 7 with drop 3 gives the view from 5 to 7.
      return (Sequence)(n >= end - start ? EmptySequence.INSTANCE : new SubSequence(this.source, start + n, end));
	}

	@Override
	public Sequence take(int n) {
	    int end = this.endIndex;
	    int start = this.startIndex;
	    // Taking at least the view's length returns this view unchanged. For example, start 2 and
	    // end 7 with take 3 gives the view from 2 to 5.
	    return (Sequence)(n >= end - start ? this : new SubSequence(this.source, start, start + n));
	}

	@Override
	public Iterator iterator() {
	    return new SubSequenceIterator(this);
	}
}
