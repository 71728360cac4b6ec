// Stand-in for axs.wsm.data.query.ReportLayoutFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class ReportLayoutFilter extends Filter {

	private static final long serialVersionUID = 1L;

	private int company;
	private short reportLayoutBeanType;

	public ReportLayoutFilter() {
		super((short) 167);
		setBeanType((short) 85);
	}

	public int getCompany() {
		return company;
	}

	public void setCompany(int company) {
		this.company = company;
	}

	public short getReportLayoutBeanType() {
		return reportLayoutBeanType;
	}

	public void setReportLayoutBeanType(short reportLayoutBeanType) {
		this.reportLayoutBeanType = reportLayoutBeanType;
	}
}
