// Stand-in for axs.xatlas.criterion.MultiLogicalExpression, criteria joined by "and" or "or".
package axs.xatlas.criterion;

import java.util.ArrayList;
import java.util.List;

public class MultiLogicalExpression implements Criterion {

	private static final long serialVersionUID = 1L;

	private final String op;
	private List<Criterion> operands = new ArrayList<Criterion>();

	public MultiLogicalExpression(String op) {
		this.op = op;
	}

	public String getOp() {
		return op;
	}

	public List<Criterion> getOperands() {
		return operands;
	}

	public void setOperands(List<? extends Criterion> operands) {
		this.operands = operands == null ? new ArrayList<Criterion>() : new ArrayList<Criterion>(operands);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("(");
		for (int i = 0; i < operands.size(); i++) {
			if (i > 0)
				sb.append(' ').append(op).append(' ');
			sb.append(operands.get(i));
		}
		return sb.append(')').toString();
	}
}
