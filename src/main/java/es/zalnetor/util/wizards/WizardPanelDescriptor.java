package es.zalnetor.util.wizards;

import javax.swing.JPanel;

/**
 * Componente que representa a un panel individual del asistente. El asistente
 * concreto podría modelarse como una lista encadenada de paneles con sus respectivos
 * descriptores. El descriptor contiene un panel con los elementos a mostrar al
 * usuario, mensajes, capturadores, etc... Para la navegación del asistente debe
 * referenciar al siguiente y al anterior si existen.
 * 
 * @see es.zalnetor.util.wizards.WizardModel
 */
public class WizardPanelDescriptor {

    // Un panel cualquiera junto a su anterior y su siguiente.
    private WizardPanelDescriptor nextPanelDescriptor;
    /**
     * The setters do not keep the links symmetric. When chaining A to B, set A's next and B's
     * previous. A null next marks the last panel and turns Next into Finish. A null previous marks
     * the first panel and disables Back.
     */
    private WizardPanelDescriptor previousPanelDescriptor;
    private JPanel componentPanel;
    // El identificador es importante.
    private String id;

    public WizardPanelDescriptor getNextPanelDescriptor() {
        return nextPanelDescriptor;
    }

    public void setNextPanelDescriptor(WizardPanelDescriptor nextPanelDescriptor) {
        this.nextPanelDescriptor = nextPanelDescriptor;
    }

    public WizardPanelDescriptor getPreviousPanelDescriptor() {
        return previousPanelDescriptor;
    }

    public void setPreviousPanelDescriptor(WizardPanelDescriptor previousPanelDescriptor) {
        this.previousPanelDescriptor = previousPanelDescriptor;
    }

    public JPanel getComponentPanel() {
        return componentPanel;
    }

    public void setComponentPanel(JPanel componentPanel) {
        this.componentPanel = componentPanel;
    }

    /**
     * The id is both the CardLayout card name and the key used by Wizard, so it should be unique
     * among the panels.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
