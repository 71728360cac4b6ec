package axs.gui.totem.events;

public class LanguageChanged {
}
