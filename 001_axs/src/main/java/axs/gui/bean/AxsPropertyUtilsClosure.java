package axs.gui.bean;

import com.google.common.base.Function;
import com.google.common.html.HtmlEscapers;

/**
 * Guava Function that HTML-escapes its input, e.g. turning "<b>" into "&lt;b&gt;".
 */
final class AxsPropertyUtilsClosure implements Function<String, String> {
    public String apply(String input) {
        return (String)HtmlEscapers.htmlEscaper().escape(input);
    }
}
