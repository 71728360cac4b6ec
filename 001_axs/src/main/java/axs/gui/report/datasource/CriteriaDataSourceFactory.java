package axs.gui.report.datasource;

public class CriteriaDataSourceFactory {
}
