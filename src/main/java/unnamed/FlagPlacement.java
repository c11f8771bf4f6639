/*
 * Holds a flag mask and four integer edges. Their meaning depends on kind, which is fixed at
 * construction; the no-argument form uses kind 2 and leaves the other fields 0. matchesFlags tests
 * pairs of edges against the mask, matchesGroup tests topEdge, and updateIndex overwrites
 * bottomEdge.
 */
package unnamed;

public final class FlagPlacement {
	
	public final int kind;
	public int flags;
	public int leftEdge;
	public int topEdge;
	public int rightEdge;
	public int bottomEdge;

	public FlagPlacement() {
		kind = 2;
	}

	/**
	 * For kind 1 the arguments land as leftEdge=start, topEdge=end and rightEdge=title, with
	 * bottomEdge -1; otherwise bottomEdge is start+end, e.g. start 3 and end 4 give 7.
	 */
	public FlagPlacement(int flags, int start, int end, int title, int kind) {
		this.kind = kind;
		switch(kind) {
			default:
				this.flags = flags;
				this.leftEdge = title;
				this.topEdge = start;
				this.rightEdge = end;
				this.bottomEdge = start + end;
				break;
			case 1:
				this.bottomEdge = -1;
				this.flags = flags;
				this.leftEdge = start;
				this.topEdge = end;
				this.rightEdge = title;
		}
	}

	// each 3-bit group of flags accepts greater (1), equal (2) or smaller (4)
	public boolean matchesFlags() {
		// E.g. flags 3 with rightEdge equal to leftEdge gives 2 & 3 = 2, so this group passes; a
		// group of 0 is skipped.
		if ((flags & 7) != 0 && ((rightEdge > leftEdge ? 1 : rightEdge == leftEdge ? 2 : 4) & (flags & 7)) == 0) {
			return false;
		} else if ((flags & 112) != 0 && ((rightEdge > topEdge ? 1 : rightEdge == topEdge ? 2 : 4) << 4 & flags & 112) == 0) {
			return false;
		} else if ((flags & 1792) != 0 && ((bottomEdge > leftEdge ? 1 : bottomEdge == leftEdge ? 2 : 4) << 8 & flags & 1792) == 0) {
			return false;
		} else if ((flags & '\u7000') != 0 && ((bottomEdge > topEdge ? 1 : bottomEdge == topEdge ? 2 : 4) << 12 & flags & '\u7000') == 0) {
			return false;
		} else {
			return true;
		}
	}

	public boolean matchesGroup(int primaryGroup) {
		// -1 never matches; group 4 needs topEdge 3.
		return primaryGroup == -1 ? false : topEdge == 3 * (primaryGroup % 3);
	}

	public void updateIndex() {
		// Integer division: rightEdge 65 and topEdge 7 give 2*3+2 = 8.
		this.bottomEdge = (rightEdge / 30) * 3 + (topEdge / 3);
	}

	@Override
	public String toString() {
		switch(kind) {
		case 1:
			return bottomEdge + "|" + rightEdge;
		default:
			return super.toString();
		}
	}
}
