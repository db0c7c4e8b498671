/*
 * A stand-in for a browser's applet host (its Java plug-in or an applet viewer), not a real one.
 * It reads the page named on its command line, loads the class of the page's <applet> tag from
 * the page's folder (the code base), hands it the tag's params, the code base and a context whose
 * getAudioClip lets the JDK play the clip, and shows it in a window of the tag's size.
 * Start: java stubs/AppletViewer.java target/classes/Arithmogrammh.html
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

@SuppressWarnings("removal")
public class AppletViewer implements AppletStub, AppletContext {
    private final Map<String, String> params = new HashMap<>();
    private URL page;
    private Applet applet;

    public static void main(String[] args) throws Exception {
        new AppletViewer().open(new File(args[0]));
    }

    /** Loads the page's applet, shows it and calls init() and start(); returns it running. */
    public Applet open(File file) throws Exception {
        String html = Files.readString(file.toPath());
        Matcher tag = Pattern.compile("<applet\\s([^>]*)>", Pattern.CASE_INSENSITIVE).matcher(html);
        if (!tag.find()) throw new IllegalArgumentException("no <applet> tag in " + file);
        Map<String, String> attributes = attributes(tag.group(1));
        Matcher param = Pattern.compile("<param\\s([^>]*)>", Pattern.CASE_INSENSITIVE).matcher(html);
        while (param.find()) {
            Map<String, String> pair = attributes(param.group(1));
            params.put(pair.get("name"), pair.get("value"));
        }
        page = file.getAbsoluteFile().toURI().toURL();
        String name = attributes.get("code").replaceFirst("\\.class$", "");
        Class<?> code = new URLClassLoader(new URL[] {getCodeBase()}).loadClass(name);
        Dimension size = new Dimension(Integer.parseInt(attributes.get("width")), Integer.parseInt(attributes.get("height")));
        SwingUtilities.invokeAndWait(() -> {
            try {
                applet = (Applet) code.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            applet.setStub(this);
            applet.setPreferredSize(size);
            JFrame frame = new JFrame(name);
            frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
            frame.add(applet);
            frame.pack();
            applet.init();
            applet.start();
            frame.setVisible(true);
        });
        return applet;
    }

    private static Map<String, String> attributes(String text) {
        Map<String, String> map = new HashMap<>();
        Matcher m = Pattern.compile("(\\w+)\\s*=\\s*\"([^\"]*)\"").matcher(text);
        while (m.find()) map.put(m.group(1).toLowerCase(), m.group(2));
        return map;
    }

    // AppletStub
    public boolean isActive() { return applet != null; }
    public URL getDocumentBase() { return page; }
    public URL getCodeBase() {
        try {
            return new URL(page, ".");
        } catch (MalformedURLException e) {
            throw new IllegalStateException(e);
        }
    }
    public String getParameter(String name) { return params.get(name); }
    public AppletContext getAppletContext() { return this; }
    public void appletResize(int width, int height) { applet.setSize(width, height); }

    // AppletContext: the project calls getAudioClip alone.
    public AudioClip getAudioClip(URL url) { return Applet.newAudioClip(url); }
    public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
    /**
     * This stub always gives null whatever the name, while a real host returns the page's applet
     * of that name.
     */
    public Applet getApplet(String name) { return null; }
    public Enumeration<Applet> getApplets() { return Collections.enumeration(Collections.singleton(applet)); }
    public void showDocument(URL url) { }
    public void showDocument(URL url, String target) { }
    public void showStatus(String status) { }
    /**
     * This stub drops the stream, and getStream always gives null, while a real host keeps streams
     * by key for its applets.
     */
    public void setStream(String key, InputStream stream) { }
    public InputStream getStream(String key) { return null; }
    public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
}
