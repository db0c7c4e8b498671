/*
 * Drives the Arithmogrammh applet end to end. Each test opens the built page through AppletViewer,
 * sets text fields and clicks buttons on the event thread, then checks the main panel's boxes,
 * labels and mode, or the text of the message dialog it shows. getAudioClip is overridden to
 * record every clip URL the applet asks for. Helpers find components by breadth-first search of
 * the content pane and repaint the panel synchronously after each action. @Before opens the page
 * and @After disposes its window, so each test starts from the page's own params.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.applet.AudioClip;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Hosts the shipped page through the stand-in host and works the applet through its controls. */
@SuppressWarnings("removal")
public class ArithmogrammhTest {
    /**
     * The page's folder is the code base, so classes and beep.wav resolve next to it.
     */
    static final File PAGE = new File("target/classes/Arithmogrammh.html");
    /**
     * Holds one entry per clip request, in order; an empty list means no sound was asked for.
     */
    final List<URL> clips = new ArrayList<>();
    Arithmogrammh applet;
    Arithmogrammh.MainPanel main;

    @Before
    public void open() throws Exception {
        open(PAGE);
    }

    void open(File page) throws Exception {
        // The anonymous subclass records the URL before delegating, so tests can count requests
        // without listening for sound.
        applet = (Arithmogrammh) new AppletViewer() {
            @Override
            public AudioClip getAudioClip(URL url) {
                clips.add(url);
                return super.getAudioClip(url);
            }
        }.open(page);
        main = applet.main;
        paint();
    }

    @After
    public void close() throws Exception {
        // Finds the frame that holds the applet and disposes it on the event thread, so a reopen
        // does not stack windows.
        SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(applet).dispose());
    }

    @Test
    public void startTakesThePageParams() throws Exception {
        assertEquals("10", sections().getText());
        assertEquals("0", main.startT.getText());
        assertEquals("10", main.endT.getText());
        assertEquals(9, main.boxes.size());
        JTextField box = (JTextField) main.boxes.get(0);
        assertTrue(box.isEditable());
        assertEquals("", box.getText());
        // The page is rewritten with Sections set to 0, and then with no Sections param at all.
        // Both copies must still show 10 sections and 9 boxes. The copy sits beside the page, so
        // the code base stays the same.
        String page = Files.readString(PAGE.toPath());
        File copy = new File(PAGE.getParentFile(), "sections.html");
        for (String sections : new String[] {"<param name=\"Sections\" value=\"0\">", ""}) {
            Files.writeString(copy.toPath(), page.replace("<param name=\"Sections\" value=\"10\">", sections));
            // The current window is closed first because open replaces applet and main with the
            // new instance.
            close();
            open(copy);
            assertEquals("10", sections().getText());
            assertEquals(9, main.boxes.size());
        }
    }

    @Test
    public void splitRebuildsTheBoxesAndHidesTheValues() throws Exception {
        click("Εμφάνισε");
        // Boxes are one fewer than sections: 10 gives 9 and 4 gives 3. Values that were shown
        // before the split are cleared.
        split("4");
        assertEquals(3, main.boxes.size());
        assertEquals(List.of(), values());
    }

    @Test
    public void nextStepRevealsOneValueAtATime() throws Exception {
        split("5");
        // With 5 sections over 0 to 10 the step is 2, so the first click shows 2 and the next one
        // adds 4.
        click(">");
        assertEquals(List.of("2"), values());
        click(">");
        assertEquals(List.of("2", "4"), values());
    }

    @Test
    public void showAllRevealsEveryValue() throws Exception {
        click("Εμφάνισε");
        assertEquals(List.of("1", "2", "3", "4", "5", "6", "7", "8", "9"), values());
    }

    @Test
    public void aLongStepTurnsTheLayoutWideAndBack() throws Exception {
        split("3");
        // An end of 1000 with 3 sections gives steps of 333.333…, which are shown to three
        // decimals and switch the mode to LARGE. An end of 10 switches it back to SMALL.
        type(main.endT, "1000");
        assertEquals(main.LARGE, main.mode);
        click("Εμφάνισε");
        assertEquals(List.of("333.333", "666.667"), values());
        type(main.endT, "10");
        assertEquals(main.SMALL, main.mode);
    }

    @Test
    public void checkNumbersRefusesTheClick() throws Exception {
        SwingUtilities.invokeAndWait(() -> main.startT.setText("20"));
        paint();
        // dialogAfter is used because the modal dialog would block invokeAndWait until someone
        // closed it.
        assertEquals("Δεν μπορείς να βάλεις μικρότερο αριθμό στο τέλος.", dialogAfter(() -> button("Εμφάνισε").doClick()));
        SwingUtilities.invokeAndWait(() -> { main.startT.setText("-20"); main.endT.setText("-10"); });
        paint();
        assertEquals("Δεν μπορείς να βάλεις αρνητικούς αριθμούς.", dialogAfter(() -> button(">").doClick()));
        assertEquals(List.of(), values());
        // Neither refused click revealed a value or asked for a sound.
        assertEquals(List.of(), clips);
    }

    @Test
    public void soundAsksTheHostForTheClipOnlyWhenTicked() throws Exception {
        click("Χώρισε");
        click("Εμφάνισε");
        click(">");
        URL beep = new URL(PAGE.getAbsoluteFile().toURI().toURL(), "beep.wav");
        // Each of the three buttons asks once for the same clip URL.
        assertEquals(List.of(beep, beep, beep), clips);
        click("Ήχος");
        click("Χώρισε");
        click("Εμφάνισε");
        click(">");
        // After the box is toggled the same three clicks add no requests.
        assertEquals(3, clips.size());
    }

    @Test
    public void buttonsShowTheHandCursorWhileTheMouseIsOver() throws Exception {
        for (String text : new String[] {"Χώρισε", "Εμφάνισε", ">"}) {
            AbstractButton b = button(text);
            // Enter and exit events go straight to the button, and the cursor is read from the
            // applet.
            SwingUtilities.invokeAndWait(() -> b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_ENTERED, 0, 0, 1, 1, 0, false)));
            assertEquals(Cursor.HAND_CURSOR, applet.getCursor().getType());
            SwingUtilities.invokeAndWait(() -> b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_EXITED, 0, 0, 1, 1, 0, false)));
            assertEquals(Cursor.DEFAULT_CURSOR, applet.getCursor().getType());
        }
    }

    @Test
    public void splitRefusesAWrongCount() throws Exception {
        for (String[] wrong : new String[][] {
                {"4a", "Ο αριθμός πρεπει να είναι ακέραιος."},
                {"0", "Ο αριθμός θα πρέπει να είναι μεγαλύτερος από το 0\nκαι μικρότερος από το 13."},
                {"13", "Ο αριθμός θα πρέπει να είναι μεγαλύτερος από το 0\nκαι μικρότερος από το 13."}}) {
            SwingUtilities.invokeAndWait(() -> sections().setText(wrong[0]));
            // The input is the assertion message, so a failure names the case. After each refusal
            // the old 9 boxes remain.
            assertEquals(wrong[0], wrong[1], dialogAfter(() -> button("Χώρισε").doClick()));
            paint();
            assertEquals(9, main.boxes.size());
        }
    }

    @Test
    public void theEndsRefuseWrongNumbers() throws Exception {
        Object[][] cases = {
                {main.startT, "-5", "Μπορείτε να εισάγετε μόνο φυσικούς ή δεκαδικούς αριθμούς."},
                {main.endT, "x", "Μπορείτε να εισάγετε μόνο φυσικούς ή δεκαδικούς αριθμούς."},
                {main.startT, "10", "Ο αριθμός στο αριστερό άκρο πρέπει να είναι μικρότερος από τον αριθμό στο δεξιό άκρο."}};
        for (Object[] wrong : cases) {
            JTextField field = (JTextField) wrong[0];
            String before = field.getText();
            // The edit and the key release run together inside the action, so the dialog raised by
            // the key listener is the one caught. The field is restored afterwards and the mode
            // stays SMALL.
            assertEquals((String) wrong[1], wrong[2], dialogAfter(() -> { field.setText((String) wrong[1]); release(field); }));
            SwingUtilities.invokeAndWait(() -> field.setText(before));
            paint();
            assertEquals(9, main.boxes.size());
            assertEquals(main.SMALL, main.mode);
        }
        // No dialog is expected here, because type waits on the event thread and a modal dialog
        // would stall it.
        type(main.endT, "");
        assertEquals(9, main.boxes.size());
    }

    JTextField sections() {
        // Takes the first text field, in breadth-first order, whose parent is not the main panel.
        return find(JTextField.class, f -> f.getParent() != main);
    }

    AbstractButton button(String text) {
        return find(AbstractButton.class, b -> text.equals(b.getText()));
    }

    <T extends Component> T find(Class<T> type, Predicate<T> wanted) {
        // The search is breadth-first, so when several components match, the shallowest one wins.
        List<Component> todo = new ArrayList<>(List.of(applet.getContentPane()));
        while (!todo.isEmpty()) {
            Component c = todo.remove(0);
            if (type.isInstance(c) && wanted.test(type.cast(c))) return type.cast(c);
            if (c instanceof Container) todo.addAll(List.of(((Container) c).getComponents()));
        }
        throw new AssertionError("no " + type.getSimpleName() + " found");
    }

    void click(String text) throws Exception {
        SwingUtilities.invokeAndWait(() -> button(text).doClick());
        paint();
    }

    void split(String count) throws Exception {
        SwingUtilities.invokeAndWait(() -> sections().setText(count));
        click("Χώρισε");
    }

    void type(JTextField field, String text) throws Exception {
        SwingUtilities.invokeAndWait(() -> { field.setText(text); release(field); });
        paint();
    }

    static void release(JTextField field) {
        // A key release alone triggers the fields' key listeners. The text was set beforehand, and
        // a release event inserts no character.
        field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_0, '0'));
    }

    void paint() throws Exception {
        // paintImmediately paints synchronously on the event thread, so assertions run after a
        // finished paint.
        SwingUtilities.invokeAndWait(() -> main.paintImmediately(0, 0, main.getWidth(), main.getHeight()));
    }

    List<String> values() {
        List<String> texts = new ArrayList<>();
        // Each label holds one revealed value, so an empty list means nothing has been revealed.
        for (Object label : main.labels) texts.add(((JLabel) label).getText());
        return texts;
    }

    /** Runs the action on the event thread, then reads and closes the message dialog it shows. */
    static String dialogAfter(Runnable action) throws Exception {
        // The action runs with invokeLater so the test thread is not blocked by the modal dialog.
        // Polling 100 times at 50 ms allows about five seconds. The first showing JDialog is
        // assumed to hold a JOptionPane as its first content component.
        SwingUtilities.invokeLater(action);
        for (int tries = 0; tries < 100; tries++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                    SwingUtilities.invokeAndWait(w::dispose);
                    return (String) pane.getMessage();
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no dialog");
    }
}
