package axs.gui.apps.analyser.util;

public class AnalyserUtils {
}
