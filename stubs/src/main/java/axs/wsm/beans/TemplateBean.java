// Stand-in for axs.wsm.beans.TemplateBean of the maker's library, outside this project: a bean template.
package axs.wsm.beans;

public class TemplateBean extends ExtCoreBean {

	private ExtCoreBean template;

	public ExtCoreBean getTemplate() {
		return template;
	}

	public void setTemplate(ExtCoreBean template) {
		this.template = template;
	}
}
