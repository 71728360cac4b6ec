package net.sf.jasperreports.swing;

public class AxsJRViewerToolbarClosure {
}
