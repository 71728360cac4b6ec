/*
 * Gathers, for each bundle base name, the properties files that ResourceBundleSource finds in one
 * directory, and shows their names in a Swing list with one check box per locale. The constructor
 * fills one flat event list with an element for each locale-and-file entry, and creates a check
 * box for each distinct locale. It then chains that list through a FilterList driven by
 * LocaleMatcherEditor and a FunctionList into the list of names. The same editor is registered as
 * item listener on every check box. main builds the collector and its frame on the event dispatch
 * thread.
 */
package axs;

import ca.odell.glazedlists.BasicEventList;
import ca.odell.glazedlists.EventList;
import ca.odell.glazedlists.FilterList;
import ca.odell.glazedlists.FunctionList;
import ca.odell.glazedlists.swing.DefaultEventListModel;

import com.google.common.collect.Iterables;
import com.google.common.collect.Multimap;

import java.awt.BorderLayout;
import java.io.File;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

public class ResourceBundleCollector {

    /**
     * Keyed by locale in first-seen order, so the boxes follow the order in which the base names
     * and their locales were scanned; a locale shared by several bundles gets a single box.
     */
    private final Map<Locale, JCheckBox> localeButtons = new LinkedHashMap<Locale, JCheckBox>();
    private final EventList<LocalizedFile> files = new BasicEventList<LocalizedFile>();
    private final FunctionList<LocalizedFile, String> names;

    public ResourceBundleCollector(File directory, String... baseNames) {
        for (String baseName : baseNames) {
            Multimap<Locale, File> localized = new ResourceBundleSource(directory, baseName).getLocalizedFiles();
            // Each locale-to-file entry of the multimap becomes one element through
            // ResourceBundleCollectorClosure2, so a locale with two files adds two elements.
            Iterables.addAll(files, Iterables.transform(localized.entries(), new ResourceBundleCollectorClosure2()));
            for (Locale locale : localized.keySet()) {
                // A box is created only the first time a locale shows up, and it starts checked.
                if (!localeButtons.containsKey(locale)) {
                    localeButtons.put(locale, new JCheckBox(locale.toString(), true));
                }
            }
        }
        // Built after the loop, so the editor receives the boxes of every base name.
        LocaleMatcherEditor editor = new LocaleMatcherEditor(localeButtons);
        for (JCheckBox button : localeButtons.values()) {
            button.addItemListener(editor);
        }
        // getFileNames returns this view, which Glazed Lists updates whenever files or the
        // editor's filter changes.
        names = new FunctionList<LocalizedFile, String>(new FilterList<LocalizedFile>(files, editor), new ResourceBundleCollectorClosure3());
    }

    public Map<Locale, JCheckBox> getLocaleButtons() {
        return localeButtons;
    }

    public EventList<String> getFileNames() {
        return names;
    }

    public static void main(final String[] args) {
        // A directory and at least one base name are required; with fewer arguments the program
        // prints the usage and exits with status 1.
        if (args.length < 2) {
            System.err.println("usage: ResourceBundleCollector <directory> <bundle base name>...");
            System.exit(1);
        }
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                // Every argument after the first is a base name: for args {dir, a, b}, baseNames
                // is {a, b}.
                String[] baseNames = new String[args.length - 1];
                System.arraycopy(args, 1, baseNames, 0, baseNames.length);
                ResourceBundleCollector collector = new ResourceBundleCollector(new File(args[0]), baseNames);
                JPanel locales = new JPanel();
                for (JCheckBox button : collector.getLocaleButtons().values()) {
                    locales.add(button);
                }
                JFrame frame = new JFrame("Resource bundles");
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.getContentPane().add(locales, BorderLayout.NORTH);
                frame.getContentPane().add(new JScrollPane(new JList(new DefaultEventListModel<String>(collector.getFileNames()))), BorderLayout.CENTER);
                frame.setSize(400, 500);
                frame.setVisible(true);
            }
        });
    }

    /**
     * Pairs the locale and the file of one multimap entry; the two static accessors read these
     * fields for code outside the class.
     */
    static final class LocalizedFile {

        private final Locale locale;
        private final File file;

        LocalizedFile(Map.Entry<Locale, File> entry) {
            this.locale = entry.getKey();
            this.file = entry.getValue();
        }

        static Locale _access$100(LocalizedFile file) {
            return file.locale;
        }

        static File _access$400(LocalizedFile file) {
            return file.file;
        }
    }
}
