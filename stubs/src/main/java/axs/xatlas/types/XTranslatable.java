// Stand-in for axs.xatlas.types.XTranslatable, a value shown through resource keys for its label and tooltip.
package axs.xatlas.types;

public interface XTranslatable extends XIdentifiable {

	String getLabel();

	String getTooltip();
}
