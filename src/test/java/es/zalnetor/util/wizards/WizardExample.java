/*
 * Builds a three-panel demo wizard, registering each panel under an id and setting the start panel
 * before making the wizard visible. One listener prints every event: its type, the id of the panel
 * being left, the id of the panel being entered, and the current text of the name field. The same
 * listener hides the wizard on FINISH or CANCEL.
 */
package es.zalnetor.util.wizards;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Ejemplo de uso del asistente: tres paneles, un observador que escribe cada
 * evento y oculta el asistente al finalizar o cancelar.
 */
public class WizardExample {

    public static void main(String[] args) {
        final Wizard wizard = new Wizard(null, true);

        JPanel welcome = new JPanel();
        welcome.add(new JLabel("Bienvenido al asistente de ejemplo."));
        JPanel namePanel = new JPanel();
        namePanel.add(new JLabel("Nombre:"));
        // Declared final so the anonymous listener below can read the typed name when it prints
        // each event.
        final JTextField name = new JTextField(20);
        namePanel.add(name);
        JPanel last = new JPanel();
        last.add(new JLabel("Pulse Finalizar para terminar."));

        // The tests expect Next and Back to follow this registration order.
        wizard.registerWizard("bienvenida", welcome);
        wizard.registerWizard("nombre", namePanel);
        wizard.registerWizard("fin", last);

        wizard.addWizardActionListener(new WizardActionListener() {
            public void wizardActionPerformed(WizardActionEvent e) {
                System.out.println(e.getEventType() + " " + e.getPanelIdToHide() + " -> "
                        + e.getPanelIdToShow() + " nombre=" + name.getText());
                // El asistente no se cierra solo.
                if (e.getEventType() == WizardActionEventType.FINISH
                        || e.getEventType() == WizardActionEventType.CANCEL) {
                    wizard.setVisible(false);
                }
            }
        });

        // The start panel has to be chosen before the wizard is shown, which is the same order the
        // tests use.
        wizard.setCurrentWizard("bienvenida");
        wizard.setVisible(true);
    }
}
