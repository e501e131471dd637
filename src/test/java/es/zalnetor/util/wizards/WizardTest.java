/*
 * Tests the wizard from the outside, as a caller would. Each test runs on the event dispatch
 * thread: it registers three panels plus a recording listener, shows the wizard at a chosen panel,
 * and clicks the dialog's own buttons, found by action command in the showing WizardDialog.
 * assertAt checks which registered panel is showing, whether Back is enabled and what Next reads.
 * assertEvent checks the type, the ids and the panel instances of a recorded event. Every Swing
 * call goes through invokeAndWait, so each check sees the finished update.
 */
package es.zalnetor.util.wizards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Pruebas del asistente tal y como lo usa un llamador: tres paneles registrados
 * y los botones del propio cuadro de diálogo.
 */
public class WizardTest {

    private JPanel uno = new JPanel();
    private JPanel dos = new JPanel();
    private JPanel tres = new JPanel();
    /**
     * Events are stored in firing order, so tests pick them by index; for example, Next then Back
     * gives NEXT at 0 and BACK at 1.
     */
    private List<WizardActionEvent> events = new ArrayList<WizardActionEvent>();
    /**
     * Kept in a field so the removal test can remove the same listener instance that setUp added.
     */
    private WizardActionListener recorder = e -> events.add(e);
    private Wizard wizard;

    @Before
    public void setUp() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            wizard = new Wizard(null, false);
            wizard.registerWizard("uno", uno);
            wizard.registerWizard("dos", dos);
            wizard.registerWizard("tres", tres);
            wizard.addWizardActionListener(recorder);
        });
    }

    @After
    public void tearDown() throws Exception {
        // Hiding the dialog stops dialog() in a later test from finding this test's window still
        // showing.
        SwingUtilities.invokeAndWait(() -> wizard.setVisible(false));
    }

    @Test
    public void showsTheFirstPanelWithTheBundleTexts() throws Exception {
        show("uno");
        assertEquals("Asistente", dialog().getTitle());
        assertEquals("Cancelar", button(WizardDialog.CANCEL_BUTTON_ACTION_COMMAND).getText());
        assertEquals("Atr\u00e1s", button(WizardDialog.BACK_BUTTON_ACTION_COMMAND).getText());
        // On the first panel Back is disabled and Next shows its normal text.
        assertAt(uno, false, "Siguiente");
    }

    @Test
    public void nextTellsListenersAndShowsTheNextPanel() throws Exception {
        show("uno");
        click(WizardDialog.NEXT_BUTTON_ACTION_COMMAND);
        assertEvent(events.get(0), WizardActionEventType.NEXT, "uno", uno, "dos", dos);
        assertAt(dos, true, "Siguiente");
        click(WizardDialog.NEXT_BUTTON_ACTION_COMMAND);
        // On the last panel the Next button's label changes to the finish text.
        assertAt(tres, true, "Finalizar");
    }

    @Test
    public void backTellsListenersAndShowsThePreviousPanel() throws Exception {
        show("uno");
        click(WizardDialog.NEXT_BUTTON_ACTION_COMMAND);
        click(WizardDialog.BACK_BUTTON_ACTION_COMMAND);
        assertEvent(events.get(1), WizardActionEventType.BACK, "dos", dos, "uno", uno);
        assertAt(uno, false, "Siguiente");
    }

    @Test
    public void nextOnTheLastPanelFinishesAndStaysThere() throws Exception {
        show("uno");
        click(WizardDialog.NEXT_BUTTON_ACTION_COMMAND);
        click(WizardDialog.NEXT_BUTTON_ACTION_COMMAND);
        // A third Next on the last panel fires FINISH instead of moving on. That event carries
        // only the hidden panel tres, with no ids, so three clicks record NEXT, NEXT, FINISH.
        click(WizardDialog.NEXT_BUTTON_ACTION_COMMAND);
        assertEquals(3, events.size());
        assertEvent(events.get(2), WizardActionEventType.FINISH, null, tres, null, null);
        assertAt(tres, true, "Finalizar");
    }

    @Test
    public void cancelTellsListenersWithNoPanels() throws Exception {
        show("uno");
        click(WizardDialog.CANCEL_BUTTON_ACTION_COMMAND);
        assertEquals(1, events.size());
        // Cancel carries no ids and no panels, and it leaves the wizard on the same panel.
        assertEvent(events.get(0), WizardActionEventType.CANCEL, null, null, null, null);
        assertAt(uno, false, "Siguiente");
    }

    @Test
    public void removedListenerHearsNothingAndSettersShowOnTheNextShow() throws Exception {
        // The texts are set before the wizard is shown, and the assertions below expect them to
        // appear on that show.
        wizard.removeWizardActionListener(recorder);
        wizard.setTitle("Alta");
        wizard.setBackText("Volver");
        wizard.setNextText("Seguir");
        wizard.setCancelText("Salir");
        wizard.setFinishText("Terminar");
        show("uno");
        assertEquals("Alta", dialog().getTitle());
        assertEquals("Volver", button(WizardDialog.BACK_BUTTON_ACTION_COMMAND).getText());
        assertEquals("Salir", button(WizardDialog.CANCEL_BUTTON_ACTION_COMMAND).getText());
        assertAt(uno, false, "Seguir");
        click(WizardDialog.NEXT_BUTTON_ACTION_COMMAND);
        click(WizardDialog.NEXT_BUTTON_ACTION_COMMAND);
        assertAt(tres, true, "Terminar");
        // The recorder was removed, so none of the three clicks reached the list.
        assertTrue(events.isEmpty());
    }

    @Test
    public void showingAgainRebuildsOneSetOfButtonsAndReachesEarlierPanels() throws Exception {
        show("uno");
        click(WizardDialog.NEXT_BUTTON_ACTION_COMMAND);
        click(WizardDialog.NEXT_BUTTON_ACTION_COMMAND);
        SwingUtilities.invokeAndWait(() -> wizard.setVisible(false));
        SwingUtilities.invokeAndWait(() -> wizard.setVisible(true));
        // Only Back, Next and Cancel should exist, which shows that showing again replaces the
        // buttons instead of adding a second set.
        assertEquals(3, buttons(dialog().getContentPane(), new ArrayList<JButton>()).size());
        click(WizardDialog.BACK_BUTTON_ACTION_COMMAND);
        assertAt(dos, true, "Siguiente");
        click(WizardDialog.BACK_BUTTON_ACTION_COMMAND);
        assertAt(uno, false, "Siguiente");
    }

    @Test
    public void shownAtALaterPanelGoesBackToTheFirst() throws Exception {
        // Even when the wizard starts at dos, Back still reaches uno, because the panels are
        // linked when they are registered, not when shown.
        show("dos");
        click(WizardDialog.BACK_BUTTON_ACTION_COMMAND);
        assertAt(uno, false, "Siguiente");
    }

    private void show(String first) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            wizard.setCurrentWizard(first);
            wizard.setVisible(true);
        });
    }

    private void click(String command) throws Exception {
        JButton button = button(command);
        // The button is found first and then clicked on the event dispatch thread, so listeners
        // and panel changes finish before the test goes on.
        SwingUtilities.invokeAndWait(() -> button.doClick());
    }

    private static WizardDialog dialog() {
        // Returns the first showing WizardDialog among all application windows; if none is
        // showing, the test fails with an AssertionError.
        for (Window window : Window.getWindows()) {
            if (window instanceof WizardDialog && window.isShowing()) {
                return (WizardDialog) window;
            }
        }
        throw new AssertionError("no wizard is showing");
    }

    private static JButton button(String command) {
        List<JButton> found = buttons(dialog().getContentPane(), new ArrayList<JButton>());
        for (JButton button : found) {
            // Buttons are matched by action command, not by label, because the labels change, for
            // example from Siguiente to Finalizar or to custom texts.
            if (command.equals(button.getActionCommand())) {
                return button;
            }
        }
        throw new AssertionError("no button " + command);
    }

    private static List<JButton> buttons(Container container, List<JButton> found) {
        for (Component child : container.getComponents()) {
            // JButton is itself a Container, so it is checked first; the walk collects buttons
            // without looking inside them and goes into every other container depth-first.
            if (child instanceof JButton) {
                found.add((JButton) child);
            } else if (child instanceof Container) {
                buttons((Container) child, found);
            }
        }
        return found;
    }

    /** El panel dado es la tarjeta visible y los botones lo reflejan. */
    private void assertAt(JPanel shown, boolean backEnabled, String nextText) {
        for (JPanel panel : new JPanel[] {uno, dos, tres}) {
            // Only the expected panel may be showing; the other two must report isShowing false.
            assertEquals(panel == shown, panel.isShowing());
        }
        assertEquals(backEnabled, button(WizardDialog.BACK_BUTTON_ACTION_COMMAND).isEnabled());
        assertEquals(nextText, button(WizardDialog.NEXT_BUTTON_ACTION_COMMAND).getText());
    }

    private static void assertEvent(WizardActionEvent event, WizardActionEventType type,
            String idToHide, JPanel toHide, String idToShow, JPanel toShow) {
        assertEquals(type, event.getEventType());
        assertEquals(idToHide, event.getPanelIdToHide());
        // assertSame requires the exact panel instances that were registered, not merely equal
        // ones.
        assertSame(toHide, event.getPanelToHide());
        assertEquals(idToShow, event.getPanelIdToShow());
        assertSame(toShow, event.getPanelToShow());
    }
}
