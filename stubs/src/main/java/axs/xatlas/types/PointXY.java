// Stand-in for axs.xatlas.types.PointXY, a point or a size on a printed layout.
package axs.xatlas.types;

import java.io.Serializable;

public class PointXY implements Serializable {

	private static final long serialVersionUID = 1L;

	private final int x;
	private final int y;

	public PointXY(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof PointXY && ((PointXY) o).x == x && ((PointXY) o).y == y;
	}

	@Override
	public int hashCode() {
		return 31 * x + y;
	}

	@Override
	public String toString() {
		return "(" + x + "," + y + ")";
	}
}
