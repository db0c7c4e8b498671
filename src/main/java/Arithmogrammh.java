/*
 * Shows an applet that draws a number line between a start and an end value, split into a chosen
 * number of equal parts, and lets a learner reveal the value at each division point one step at a
 * time or all at once. The outer class builds a bottom row of controls and passes button presses
 * to the nested panel once checkNumbers approves the last parsed range, then plays a beep clip if
 * sound is on. MainPanel keeps the part count, the count of revealed points and the display mode,
 * and redraws the line on each paint. While painting it adds entry boxes and value labels as child
 * components the first time each position is drawn. Editing either end field reparses both ends
 * and switches between a narrow and a wide layout, depending on how long the formatted step is.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.util.Vector;

import javax.swing.JApplet;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * The applet owns the control row and one MainPanel; beepClip names the sound played after each
 * successful button action, resolved against the applet's code base.
 */
public class Arithmogrammh extends javax.swing.JApplet {
    MainPanel main;
    String beepClip = "beep.wav";

    /** Creates new form Arithmogrammh */
    public Arithmogrammh() {
        // initComponents puts the control row at the south edge first; the panel then takes the
        // centre.
        initComponents();
        main = new MainPanel(this,this);
        getContentPane().add(main, BorderLayout.CENTER);
    }

    @Override
    public void init() {
        // SectionNum is filled before the check below because that check parses the field's text,
        // not the raw parameter.
        SectionNum.setText(getParameter("Sections"));
        main.setStart(getParameter("StartNumber"));
        main.setEnd(getParameter("EndNumber"));
        main.setImage(getParameter("Image"));
        beepClip = getParameter("BeepClip");
        // A Sections parameter that is missing, not a whole number or outside 1 to 12 keeps the
        // default split of 10, as the split button would refuse it.
        try{
            int num = Integer.parseInt(SectionNum.getText());
            if(num >0 && num<=12) main.split(num);
            else SectionNum.setText("10");
        }catch(NumberFormatException e){
            SectionNum.setText("10");
        }
    }
    /**
     * Validates the range as last parsed by MainPanel.paintComponent: an end below the start, or
     * any negative end, shows an error and returns false. Equal ends pass here, unlike the key
     * listeners, which warn on start >= end. Example: start 5 and end 2 fail the first test; start
     * -1 and end 3 fail the second.
     */
    public boolean checkNumbers(){
        if(main.getStart()>main.getEnd()){
            JOptionPane.showMessageDialog(this,"Δεν μπορείς να βάλεις μικρότερο αριθμό στο τέλος.","Σφάλμα",JOptionPane.ERROR_MESSAGE);
            return false;
        }
        if(main.getStart()<0 || main.getEnd()<0){
            JOptionPane.showMessageDialog(this,"Δεν μπορείς να βάλεις αρνητικούς αριθμούς.","Σφάλμα",JOptionPane.ERROR_MESSAGE);
            return false;
        }
        return true;
    }
    /**
     * Builds the control row: a part-count field defaulting to 10, the split, show and step
     * buttons, and a sound checkbox that starts checked; each button passes its click to a handler
     * and changes the cursor on hover.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        bottom = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        SectionNum = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        split = new javax.swing.JButton();
        show = new javax.swing.JButton();
        step = new javax.swing.JButton();
        sound = new javax.swing.JCheckBox();

        bottom.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        bottom.setBackground(new java.awt.Color(131, 148, 200));
        jLabel1.setText("Χώρισε σε:");
        bottom.add(jLabel1);

        SectionNum.setColumns(4);
        SectionNum.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 14));
        SectionNum.setText("10");
        bottom.add(SectionNum);

        jLabel2.setText("ίσα μέρη");
        bottom.add(jLabel2);

        split.setBackground(new java.awt.Color(113, 108, 174));
        split.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 14));
        split.setText("Χώρισε");
        split.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                splitActionPerformed(evt);
            }
        });
        split.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseExited(java.awt.event.MouseEvent evt) {
                splitMouseExited(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                splitMouseEntered(evt);
            }
        });
        bottom.add(split);

        show.setBackground(new java.awt.Color(113, 108, 174));
        show.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 14));
        show.setText("Εμφάνισε");
        show.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                showActionPerformed(evt);
            }
        });
        show.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                showMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                showMouseExited(evt);
            }
        });
        bottom.add(show);

        step.setBackground(new java.awt.Color(113, 108, 174));
        step.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 14));
        step.setText(">");
        step.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                stepActionPerformed(evt);
            }
        });
        step.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseExited(java.awt.event.MouseEvent evt) {
                stepMouseExited(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                stepMouseEntered(evt);
            }
        });
        bottom.add(step);

        sound.setBackground(new java.awt.Color(131, 148, 200));
        sound.setSelected(true);
        sound.setText("Ήχος");
        bottom.add(sound);

        getContentPane().add(bottom, BorderLayout.SOUTH);

    }//GEN-END:initComponents
    /**
     * The six hover handlers set a hand cursor on the whole applet while the pointer is over a
     * button and restore the default cursor on exit.
     */
    final void stepMouseEntered(MouseEvent evt){
        this.setCursor(new Cursor(Cursor.HAND_CURSOR));
    }
    final void stepMouseExited(MouseEvent evt){
        this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
    final void showMouseEntered(MouseEvent evt){
        this.setCursor(new Cursor(Cursor.HAND_CURSOR));
    }
    final void showMouseExited(MouseEvent evt){
        this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
    final void splitMouseEntered(MouseEvent evt){
        this.setCursor(new Cursor(Cursor.HAND_CURSOR));
    }
    final void splitMouseExited(MouseEvent evt){
        this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
    /**
     * Reveals one more division point; the clip is fetched again through getAudioClip on every
     * click that passes checkNumbers.
     */
    private void stepActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_stepActionPerformed
        if(checkNumbers()){
            main.nextStep();
            if(sound.isSelected()){
                getAudioClip(this.getCodeBase(),beepClip).play();
            }
        }
    }//GEN-LAST:event_stepActionPerformed

    /**
     * Reveals every division point at once, with the same range check and sound as the step
     * button.
     */
    private void showActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_showActionPerformed
        if(checkNumbers()){
            main.showAll();
            if(sound.isSelected()){
                getAudioClip(this.getCodeBase(),beepClip).play();
            }
        }
    }//GEN-LAST:event_showActionPerformed

    /**
     * Re-splits the line only for a digits-only count from 1 to 12. Example: "12" passes both
     * tests, "13" passes the digit test but fails the range test, and "-3" fails the digit test at
     * the sign.
     */
    private void splitActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_splitActionPerformed
        if(checkNumbers()){
            String str = SectionNum.getText();
            // Every character must be a digit, which also rejects a sign; an empty field is no
            // whole number either.
            for(int i=0;i<str.length() || str.isEmpty();i++){
                if(str.isEmpty() || !Character.isDigit(str.charAt(i))){
                    JOptionPane.showMessageDialog(this,"Ο αριθμός πρεπει να είναι ακέραιος.","Σφάλμα",JOptionPane.ERROR_MESSAGE);
                    return;
                }
            }
            int num = Integer.parseInt(SectionNum.getText());
            if(num <=0 || num>12){
                JOptionPane.showMessageDialog(this,"Ο αριθμός θα πρέπει να είναι μεγαλύτερος από το 0\nκαι μικρότερος από το 13.","Σφάλμα",JOptionPane.ERROR_MESSAGE);
                return;
            }
            // split resets the reveal count and removes the old boxes and labels, so a new split
            // starts with no values shown.
            main.split(num);
            if(sound.isSelected()){
                getAudioClip(this.getCodeBase(),beepClip).play();
            }
        }
    }//GEN-LAST:event_splitActionPerformed

    /**
     * Lays out its children by hand with a null layout: the start field sits at x 10 and the end
     * field at x 510, both at y 70, either side of the line drawn at y 80.
     */
    static class MainPanel extends JPanel{
        String image;
        JTextField startT;
        JTextField endT;
        /**
         * SplitNum is the number of equal parts; it yields SplitNum-1 interior points, each with
         * an oval, an entry box and, once revealed, a value label.
         */
        int SplitNum;
        /**
         * dispNum counts revealed points: point i shows its label when dispNum > i.
         */
        int dispNum;
        /**
         * boxes and labels hold the child components added during painting, so they can be found
         * again and removed on a new split or mode change.
         */
        Vector boxes;
        Vector labels;
        float start;
        float end;
        /**
         * Oval sizes for the two modes; both heights are 30, so only the width changes, 50 in
         * SMALL and 90 in LARGE.
         */
        final int SMALL_H = 30;
        final int LARGE_H = 30;
        final int SMALL_W = 50;
        final int LARGE_W = 90;
        int image_h;
        int image_w;
        final int SMALL = 0;
        final int LARGE = 1;
        /**
         * mode is SMALL or LARGE and sets the oval width, the box width and the box offset; the
         * key listeners switch it.
         */
        int mode;
        final JApplet parent;
        public MainPanel(Arithmogrammh owner,JApplet parent){
            image = "img1.gif";
            SplitNum = 10;
            dispNum = 0;
            boxes = new Vector();
            labels = new Vector();
            start = 0;
            end = 0;
            image_h = SMALL_H;
            image_w = SMALL_W;
            mode = SMALL;
            setLayout(null);
            // The start field defaults to 0 and the end field to 10, which gives a first step of 1
            // with ten parts.
            startT = new JTextField("0",9);
            startT.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 1));
            add(startT);
            startT.setBounds(10,70,70,20);
            this.parent = parent;
            startT.addKeyListener(new KeyAdapter(){
                public void keyTyped(KeyEvent evt){
                    repaint();
                }
                // Reparses both ends on every key release. If a parse fails, any value not yet
                // parsed stays 0, and the error shows only when the edited field is not blank, so
                // clearing it to retype stays silent. Negative values and start >= end only
                // produce a warning; the text is kept.
                public void keyReleased(KeyEvent evt){

                    float startF=0.0F,endF=0.0F;
                    try{
                        startF = Float.parseFloat(startT.getText().trim().replace(',','.'));
                        endF = Float.parseFloat(endT.getText().trim().replace(',','.'));
                        if(startF<0 || endF<0)JOptionPane.showMessageDialog(parent,"Μπορείτε να εισάγετε μόνο φυσικούς ή δεκαδικούς αριθμούς.","Σφάλμα",JOptionPane.ERROR_MESSAGE);
                        if(startF>=endF)JOptionPane.showMessageDialog(parent,"Ο αριθμός στο αριστερό άκρο πρέπει να είναι μικρότερος από τον αριθμό στο δεξιό άκρο.","Σφάλμα",JOptionPane.ERROR_MESSAGE);
                    }catch(NumberFormatException e){
                        if(startT.getText().trim().length()>0){
                            JOptionPane.showMessageDialog(parent,"Μπορείτε να εισάγετε μόνο φυσικούς ή δεκαδικούς αριθμούς.","Σφάλμα",JOptionPane.ERROR_MESSAGE);
                        }
                    }
                    // The step (end-start)/SplitNum, formatted to at most three decimals, sets the
                    // mode: more than five characters switches to LARGE. Example with start 0 and
                    // SplitNum 3: end 10 gives "3.333", five characters, so SMALL; end 100 gives
                    // "33.333", six, so LARGE.
                    DecimalFormat format = new DecimalFormat("#.###");
                    String txt = format.format(Math.abs(endF-startF)/SplitNum);
                    if(txt.length()>5){
                        // The mode changes only on a transition, since setModeLarge and
                        // setModeSmall discard every box and label along with any text typed in
                        // the boxes.
                        if(mode == SMALL){
                            mode = LARGE;
                            setModeLarge();
                        }
                    }else{
                        if(mode == LARGE){
                            mode = SMALL;
                            setModeSmall();
                        }
                    }
                    repaint();
                }
            });
            endT = new JTextField("10",9);
            endT.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 1));
            add(endT);
            endT.setBounds(510,70,70,20);
            endT.addKeyListener(new KeyAdapter(){
                public void keyTyped(KeyEvent evt){
                    repaint();
                }
                // Same checks as the start field's listener, except that a parse failure is
                // reported only when the end field is not blank.
                public void keyReleased(KeyEvent evt){
                    float startF=0.0F,endF=0.0F;
                    try{
                        startF = Float.parseFloat(startT.getText().trim().replace(',','.'));
                        endF = Float.parseFloat(endT.getText().trim().replace(',','.'));
                        if(startF<0 || endF<0)JOptionPane.showMessageDialog(parent,"Μπορείτε να εισάγετε μόνο φυσικούς ή δεκαδικούς αριθμούς.","Σφάλμα",JOptionPane.ERROR_MESSAGE);
                        if(startF>=endF)JOptionPane.showMessageDialog(parent,"Ο αριθμός στο αριστερό άκρο πρέπει να είναι μικρότερος από τον αριθμό στο δεξιό άκρο.","Σφάλμα",JOptionPane.ERROR_MESSAGE);
                    }catch(NumberFormatException e){
                        if(endT.getText().trim().length()>0){
                            JOptionPane.showMessageDialog(parent,"Μπορείτε να εισάγετε μόνο φυσικούς ή δεκαδικούς αριθμούς.","Σφάλμα",JOptionPane.ERROR_MESSAGE);
                        }
                    }
                    DecimalFormat format = new DecimalFormat("#.###");
                    String txt = format.format(Math.abs(endF-startF)/SplitNum);
                    if(txt.length()>5){
                        if(mode == SMALL){
                            mode = LARGE;
                            setModeLarge();
                        }
                    }else{
                        if(mode == LARGE){
                            mode = SMALL;
                            setModeSmall();
                        }
                    }
                    repaint();
                }
            });
            // Starts in SMALL mode with the narrow oval size.
            setModeSmall();
            this.setBackground(new Color(102,102,255));
        }
        /**
         * Switches to wide ovals and drops all boxes and labels; the next paint creates them again
         * at the new positions and widths, since addBox and addLabel then find nothing to reuse.
         */
        public void setModeLarge(){
            image = "img2.jpg";
            image_h = LARGE_H;
            image_w = LARGE_W;
            removeBoxes();removeLabels();
            repaint();
        }
        public void setModeSmall(){
            image = "img1.jpg";
            image_h = SMALL_H;
            image_w = SMALL_W;
            removeBoxes();removeLabels();
            repaint();
        }
        /**
         * Hides each box before removing it from the panel, then empties the list so addBox
         * creates fresh ones.
         */
        public void removeBoxes(){
            for(int i=0;i<boxes.size();i++){
                ((JTextField)boxes.get(i)).setVisible(false);
                remove((JTextField)boxes.get(i));
            }
            boxes.removeAllElements();
        }
        /**
         * Same as removeBoxes, for the value labels.
         */
        public void removeLabels(){
            for(int i=0;i<labels.size();i++){
                ((JLabel)labels.get(i)).setVisible(false);
                remove((JLabel)labels.get(i));
            }
            labels.removeAllElements();
        }
        @Override
        public void paintComponent(Graphics g){
            super.paintComponent(g);
            g.setColor(new Color(113,108,174));
            g.fillRect(0,0,getWidth(),getHeight());
            // start and end are reparsed on every paint and only here, so getStart/getEnd and
            // checkNumbers see the values from the last repaint, not the current field text. A
            // blank or non-numeric field keeps the last value that parsed.
            try{
                start = Float.parseFloat(startT.getText().trim().replace(',','.'));
                end = Float.parseFloat(endT.getText().trim().replace(',','.'));
            }catch(NumberFormatException e){
            }
            // diff is the width of one part. Example: start 0, end 10 and SplitNum 10 give diff 1,
            // so the points read 1 to 9.
            float diff = (end-start)/SplitNum;
            int X=0,prevX=0;
            int prevY=35;int prevY_Box=10;
            // space is the gap between neighbouring ovals when SplitNum-1 slots of 30 and SplitNum
            // gaps share 470 pixels, using integer division. Example: SplitNum 10 gives
            // (470-270)/10 = 20, so ovals start at x 60, 110, 160 and so on, 50 apart; SplitNum 12
            // gives 140/12 = 11.
            int space = (470-(SplitNum-1)*30)/(SplitNum);
            // One pass per interior point; SplitNum 1 draws no ovals.
            for(int i=0;i<SplitNum-1;i++){
                if(mode==LARGE){
                    if(i==0){ X=40+space; prevX=40+space;}
                    else X=prevX+30+space;
                    prevX=X;
                    // Ovals alternate below the line (y 95) and above it (y 35), starting below;
                    // boxes alternate in step between y 130 and y 10, so each box sits on the far
                    // side of its oval from the line.
                    if(prevY==35)prevY = 95; else prevY = 35;
                    if(prevY_Box==10)prevY_Box = 130; else prevY_Box = 10;
                    g.setColor(new Color(254,251,172));
                    g.fillOval(prevX,prevY,image_w,image_h);
                    g.setColor(Color.BLACK);
                    g.drawOval(prevX,prevY,image_w,image_h);
                    // In LARGE mode the box is shifted 10 pixels to the right inside the wider
                    // oval's span.
                    addBox(X+10,prevY_Box);
                    g.setColor(Color.black);
                    if(dispNum>i){
                        g.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
                        DecimalFormat format = new DecimalFormat("#.###");
                        // The label for point i shows start plus (i+1) parts, formatted to at most
                        // three decimals.
                        String text = format.format((i+1)*diff+start);
                        addLabel(X,prevY,image_w,image_h,text);
                    }
                }
                // Same placement as LARGE, but the box starts at the oval's left edge.
                if(mode==SMALL){
                    if(i==0){ X=40+space; prevX=40+space;}
                    else X=prevX+30+space;
                    prevX=X;
                    if(prevY==35)prevY = 95; else prevY = 35;
                    if(prevY_Box==10)prevY_Box = 130; else prevY_Box = 10;
                    g.setColor(new Color(254,251,172));
                    g.fillOval(X,prevY,image_w,image_h);
                    g.setColor(Color.BLACK);
                    g.drawOval(X,prevY,image_w,image_h);
                    addBox(X,prevY_Box);
                    g.setColor(Color.black);
                    if(dispNum>i){
                        g.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
                        DecimalFormat format = new DecimalFormat("#.###");
                        String text = format.format((i+1)*diff+start);
                        addLabel(X,prevY,image_w,image_h,text);
                    }
                }
            }
            // Tick pass: X runs 30 to the right of the matching oval's x, and the y alternation
            // restarts so each tick pairs with its oval. In LARGE mode the two-pixel tick sits at
            // oval x + 45 and + 46, the middle of the 90-wide oval.
            if(mode==LARGE){
                g.setColor(Color.black);
                g.drawLine(25,80,565,80);g.drawLine(25,81,565,81);
                X=0;prevX=0;
                prevY=35;
                for(int i=0;i<SplitNum-1;i++){
                    if(i==0){ X=40+space+30; prevX=40+space+30;}
                    else X=prevX+30+space;
                    prevX=X;
                    if(prevY==35)prevY = 95; else prevY = 35;
                    // A tick to an upper oval runs from the line at y 80 up to its bottom edge at
                    // 65; a tick to a lower oval runs down to its top edge at 95.
                    if(prevY==35){
                        g.drawLine(X+15,80,X+15,prevY+30);
                        g.drawLine(X+16,80,X+16,prevY+30);
                    }else{
                        g.drawLine(X+15,80,X+15,prevY);
                        g.drawLine(X+16,80,X+16,prevY);                        
                    }
                }
            }
            // In SMALL mode the tick is drawn at X-15 and X-16, which is oval x + 15 and + 14.
            if(mode==SMALL){
                g.setColor(Color.black);
                g.drawLine(25,80,565,80);g.drawLine(25,81,565,81);
                X=0;prevX=0;
                prevY=35;
                for(int i=0;i<SplitNum-1;i++){
                    if(i==0){ X=40+space+30; prevX=40+space+30;}
                    else X=prevX+30+space;
                    prevX=X;
                    if(prevY==35)prevY = 95; else prevY = 35;
                    if(prevY==35){
                        g.drawLine(X-15,80,X-15,prevY+30);
                        g.drawLine(X-16,80,X-16,prevY+30);
                    }else{
                        g.drawLine(X-15,80,X-15,prevY);
                        g.drawLine(X-16,80,X-16,prevY);                        
                    }
                }
            }
        }
        /**
         * Creates a box only when no existing box overlaps a 30 by 20 area at (x, y). Because
         * paintComponent calls this on every repaint, each position gets one box, and that box
         * keeps whatever the learner typed. The width is 70 in LARGE mode and 40 in SMALL.
         */
        public void addBox(int x,int y){
            boolean texists = false;
            for(int i=0;i<boxes.size();i++){
                JTextField t = (JTextField)boxes.get(i);
                if(t.getBounds().intersects(x, y, 30,20)){
                    texists = true;
                }
            }
            if(!texists){
                JTextField t = new JTextField(3);
                if(mode==LARGE)t.setBounds(x, y, 70, 20);
                if(mode==SMALL)t.setBounds(x, y, 40, 20);
                add(t);
                boxes.add(t);
            }
        }
        /**
         * Any existing label that overlaps a rectangle shifted by half the oval size gets the new
         * text, and no label is added. A label placed earlier at the same (x, y) always overlaps,
         * so values already revealed follow changed ends.
         */
        public void addLabel(int x,int y,int image_w,int image_h,String text){
            boolean texists = false;
            for(int i=0;i<labels.size();i++){
                JLabel t = (JLabel)labels.get(i);
                if(t.getBounds().intersects(x+image_w/2, y+image_h/2, image_w,image_h)){
                    texists = true;
                    t.setText(text);
                }
            }
            if(!texists){
                JLabel t = new JLabel(text);
                t.setHorizontalAlignment(JLabel.CENTER);
                t.setVerticalAlignment(JLabel.CENTER);
                t.setHorizontalTextPosition(SwingConstants.CENTER);
                t.setVerticalTextPosition(SwingConstants.CENTER);
                if(mode==LARGE)t.setBounds(x, y, image_w, image_h);
                if(mode==SMALL)t.setBounds(x, y, image_w, image_h);
                add(t);
                labels.add(t);
            }
        }
        /**
         * Sets the part count and resets the reveal count to 0. It then removes every box and
         * label so the next paint builds them again at the new positions.
         */
        public void split(int num){
            SplitNum = num;dispNum=0;
            for(int i=0;i<boxes.size();i++){
                ((JTextField)boxes.get(i)).setVisible(false);
                remove((JTextField)boxes.get(i));
            }
            for(int i=0;i<labels.size();i++){
                ((JLabel)labels.get(i)).setVisible(false);
                remove((JLabel)labels.get(i));
            }
            boxes.removeAllElements();
            labels.removeAllElements();
            repaint();
        }
        /**
         * dispNum = SplitNum exceeds every point index 0 to SplitNum-2, so every label appears.
         */
        public void showAll(){
            dispNum = SplitNum;
            repaint();
        }
        /**
         * Not capped: clicks past the last point raise dispNum without changing what is drawn.
         */
        public void nextStep(){
            dispNum++;
            repaint();
        }
        /**
         * Only the field text changes here; start itself is updated on the next paint.
         */
        public void setStart(String start){
            startT.setText(start);
            repaint();
        }
        public void setEnd(String end){
            endT.setText(end);
            repaint();
        }
        public float getStart(){
            return start;
        }
        public float getEnd(){
            return end;
        }
        /**
         * Stores the name and repaints; setModeLarge and setModeSmall overwrite it.
         */
        public void setImage(String image){
            this.image = image;
            repaint();
        }
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JTextField SectionNum;
    /**
     * Control-row components created in initComponents; SectionNum is also read by init and by the
     * split handler.
     */
    private javax.swing.JPanel bottom;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JButton show;
    private javax.swing.JCheckBox sound;
    private javax.swing.JButton split;
    private javax.swing.JButton step;
    // End of variables declaration//GEN-END:variables
}
