/*
 * Builds the program's single Swing window and connects its buttons, fields and list to static
 * operations on SubSector, Active, Vyrobitelnost and related classes. One instance is created when
 * the class loads, and GetIt shows and returns it. ReadIt loads a frame range from the path field,
 * builds SubSector.subSectors from the loaded points and fills the list; the other buttons then
 * work on that shared map. The static key, set by clicking a list entry or by pressing Find_view,
 * is the lookup that the test and VYROBA buttons use. Number fields push their values into the
 * slider or into static Vyrobitelnost fields each time the caret moves.
 */
package privivel;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;
import javax.swing.event.CaretEvent;
import javax.swing.event.ChangeEvent;

/**
 * A JFrame subclass with a private constructor, so the static window field holds the only instance
 * that can be made here.
 */
public class Window extends javax.swing.JFrame {
    
    /**
     * Created during class initialization, so initComponents runs the first time Window is used,
     * for example by GetIt; every caller then shares this one frame.
     */
    private static Window window = new Window();
    /**
     * Last message passed to Say; it is empty until the first call, so the first console text
     * shows an empty previous line.
     */
    private String mso = "";
    
    /**
     * Selected subsector key shared between handlers. The list's mouse release and Find_view write
     * it, and the test and VYROBA handlers read it as a key into SubSector.subSectors. It is null
     * until one of the writers runs, and because it is public and static it can also be set from
     * outside this class.
     */
    public static Object key;
    
    private Window() {
        initComponents();
    }

    /**
     * Each call makes the frame visible again and centres it on the screen, because a null
     * relative component centres it; it then returns the same instance.
     */
    public static Window GetIt(){
        window.setVisible(true);
        window.setLocationRelativeTo(null);
        return window;
    }
    /**
     * Replaces the path text that ReadIt later passes to Active.LoadSec.
     */
    public void SetPath(String text){
        readPath.setText(text);
    }
    // shows the previous message together with the new one
    public void Say(String ms){
        // Worked example: after Say("a") then Say("b"), the console shows "<|| a ", "||| " and
        // "||> b" on three lines. The console text is replaced, not appended, so only two messages
        // are ever visible. mso is updated last, so the next call shows b as the previous message.
        String text = "<|| " + mso + " \n||| \n||> " + ms;
        console.setText(text);
        mso = ms;
    }
    public void ReadIt(){
        // Disables Read It and Find_view for the duration of the load; the finally block
        // re-enables them even when parsing or loading throws.
        Buttons(false);
        try{
            // The frame numbers come from the start and end fields, 171 and 173 by default, giving
            // LoadSec(171, 173, path). Text that is not an integer makes the Integer constructor
            // throw NumberFormatException before anything is loaded.
            int sf = new Integer(startFrame.getText());
            int ef = new Integer(endFrame.getText());
            // The order matters: subsectors are built from the points Active holds after LoadSec,
            // and the list is refreshed only after those subsectors exist.
            Active.LoadSec(sf,ef,readPath.getText());        
            SubSector.CreateSubSectors(Active.MapPoints());
            List();
        }finally{
            Buttons(true);
        }
    }
    /**
     * Toggles only the Read It and Find_view buttons; the other action buttons stay enabled.
     */
    public void Buttons(boolean b){
        readFile.setEnabled(b);
        find.setEnabled(b);
    }
    public void List(){
        // Replaces the list contents with what SubSector.ListSubSectors returns. The handlers use
        // these entries as map keys and cast them to String, so they must be Strings equal to the
        // map's keys.
        subSectors.setListData(SubSector.ListSubSectors());
    }
    public int GetSliderNumber(){
        // Returns the slider value, which the slider's bounds keep between 20 and 60; it is 30
        // until changed.
        return slider.getValue();
    }
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Creates every component first, then sets each one's appearance and listener, then places
        // them all in a GroupLayout. Each listener only forwards to a private handler further
        // down.
        readPath = new javax.swing.JTextField();
        readFile = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        subSectors = new javax.swing.JList();
        find = new javax.swing.JButton();
        jScrollPane2 = new javax.swing.JScrollPane();
        console = new javax.swing.JTextPane();
        testSub = new javax.swing.JButton();
        vyroba = new javax.swing.JButton();
        slider = new javax.swing.JSlider();
        info1 = new javax.swing.JLabel();
        subFinder = new javax.swing.JTextField();
        info2 = new javax.swing.JLabel();
        NoHustota = new javax.swing.JTextField();
        infoHustota = new javax.swing.JLabel();
        minSusedBox = new javax.swing.JTextField();
        info3 = new javax.swing.JLabel();
        info4 = new javax.swing.JLabel();
        maxSusedBox = new javax.swing.JTextField();
        bloky = new javax.swing.JButton();
        rib = new javax.swing.JButton();
        frame = new javax.swing.JTextField();
        statika = new javax.swing.JButton();
        endFrame = new javax.swing.JTextField();
        startFrame = new javax.swing.JTextField();
        info5 = new javax.swing.JLabel();
        info6 = new javax.swing.JLabel();
        info7 = new javax.swing.JLabel();
        reverse = new javax.swing.JCheckBox();
        info8 = new javax.swing.JLabel();
        celok = new javax.swing.JButton();
        entita = new javax.swing.JButton();

        // Closing the frame exits the whole JVM, and the frame stays above other windows.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("privivel");
        setAlwaysOnTop(true);
        setBackground(new java.awt.Color(0, 0, 0));
        setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        setName("privivel"); // NOI18N

        readPath.setFont(new java.awt.Font("Lucida Sans Unicode", 0, 12));
        readPath.setText("path");
        readPath.setPreferredSize(new java.awt.Dimension(32, 25));

        readFile.setBackground(new java.awt.Color(255, 255, 255));
        readFile.setFont(new java.awt.Font("Lucida Sans Unicode", 0, 10));
        readFile.setText("Read It");
        readFile.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                readFileActionPerformed(evt);
            }
        });

        subSectors.setBackground(new java.awt.Color(0, 0, 0));
        subSectors.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 5, true));
        subSectors.setFont(new java.awt.Font("Lucida Sans Unicode", 0, 12));
        subSectors.setForeground(new java.awt.Color(255, 255, 255));
        // Single selection, so after setSelectedValue the anchor index read in findActionPerformed
        // is the one selected entry.
        subSectors.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        subSectors.setToolTipText("");
        subSectors.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        // Entries run left to right and wrap onto new rows; the 20 visible rows set the list's
        // preferred height inside its scroll pane.
        subSectors.setLayoutOrientation(javax.swing.JList.HORIZONTAL_WRAP);
        subSectors.setVisibleRowCount(20);
        // A mouse release, not a selection listener, copies the clicked entry into key and
        // subFinder, so keyboard selection changes neither.
        subSectors.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                subSectorsMouseReleased(evt);
            }
        });
        jScrollPane1.setViewportView(subSectors);

        find.setBackground(new java.awt.Color(255, 255, 255));
        find.setFont(new java.awt.Font("Lucida Sans Unicode", 0, 10));
        find.setText("Find_view");
        find.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                findActionPerformed(evt);
            }
        });

        console.setBackground(new java.awt.Color(0, 0, 0));
        console.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));
        console.setFont(new java.awt.Font("Lucida Console", 0, 10));
        console.setForeground(new java.awt.Color(204, 204, 255));
        jScrollPane2.setViewportView(console);

        testSub.setBackground(new java.awt.Color(255, 255, 255));
        testSub.setFont(new java.awt.Font("Lucida Sans Unicode", 0, 10));
        testSub.setText("test");
        // testSub and the other action buttons below use mousePressed rather than an
        // ActionListener, so only a mouse press runs them; keyboard activation of the button does
        // not.
        testSub.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                testSubMousePressed(evt);
            }
        });

        vyroba.setBackground(new java.awt.Color(255, 255, 255));
        vyroba.setFont(new java.awt.Font("Lucida Sans Unicode", 0, 10));
        vyroba.setText("VYROBA");
        vyroba.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                vyrobaMousePressed(evt);
            }
        });

        // Bounds are 20 to 60, starting at 30. The change listener is added after setValue, so no
        // event fires here, and infoHustota is given "30" directly to match.
        slider.setMaximum(60);
        slider.setMinimum(20);
        slider.setValue(30);
        slider.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                sliderStateChanged(evt);
            }
        });

        info1.setFont(new java.awt.Font("Lucida Sans Unicode", 0, 10));
        info1.setText("hustota gridu :");

        subFinder.setFont(new java.awt.Font("Lucida Sans Unicode", 0, 12));
        // Find_view uses this text unchanged as the lookup key, so the default "0 : 0 : 0" finds a
        // subsector only if the map holds that exact key.
        subFinder.setText("0 : 0 : 0");
        subFinder.setPreferredSize(new java.awt.Dimension(32, 25));

        info2.setFont(new java.awt.Font("Lucida Sans Unicode", 0, 10));
        info2.setText("subSector :");

        NoHustota.setFont(new java.awt.Font("Lucida Sans Unicode", 0, 12));
        NoHustota.setText("30");
        NoHustota.setPreferredSize(new java.awt.Dimension(32, 25));
        // A caret listener fires on each edit and also on plain caret moves, so the slider follows
        // the field as the user types.
        NoHustota.addCaretListener(new javax.swing.event.CaretListener() {
            public void caretUpdate(javax.swing.event.CaretEvent evt) {
                NoHustotaCaretUpdate(evt);
            }
        });

        infoHustota.setFont(new java.awt.Font("Lucida Sans Unicode", 0, 10));
        infoHustota.setText("30");

        minSusedBox.setFont(new java.awt.Font("Lucida Sans Unicode", 0, 12));
        minSusedBox.setText("1");
        minSusedBox.setPreferredSize(new java.awt.Dimension(32, 25));
        // Each edit pushes the minimum straight into Vyrobitelnost; no button press is needed.
        minSusedBox.addCaretListener(new javax.swing.event.CaretListener() {
            public void caretUpdate(javax.swing.event.CaretEvent evt) {
                minSusedBoxCaretUpdate(evt);
            }
        });

        info3.setFont(new java.awt.Font("Lucida Sans Unicode", 0, 10));
        info3.setText("sused :");

        info4.setFont(new java.awt.Font("Lucida Sans Unicode", 0, 10));
        info4.setText("max");

        maxSusedBox.setFont(new java.awt.Font("Lucida Sans Unicode", 0, 12));
        maxSusedBox.setText("3");
        maxSusedBox.setPreferredSize(new java.awt.Dimension(32, 25));
        maxSusedBox.addCaretListener(new javax.swing.event.CaretListener() {
            public void caretUpdate(javax.swing.event.CaretEvent evt) {
                maxSusedBoxCaretUpdate(evt);
            }
        });

        bloky.setBackground(new java.awt.Color(255, 255, 255));
        bloky.setFont(new java.awt.Font("Lucida Sans Unicode", 0, 10));
        bloky.setText("bloky");
        bloky.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                blokyMousePressed(evt);
            }
        });

        rib.setBackground(new java.awt.Color(255, 255, 255));
        rib.setFont(new java.awt.Font("Lucida Sans Unicode", 0, 10));
        rib.setText("RIB");
        rib.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                ribMousePressed(evt);
            }
        });

        // This field starts with no text; only the RIB handler reads it.
        frame.setFont(new java.awt.Font("Lucida Sans Unicode", 0, 12));
        frame.setPreferredSize(new java.awt.Dimension(32, 25));
        frame.addCaretListener(new javax.swing.event.CaretListener() {
            public void caretUpdate(javax.swing.event.CaretEvent evt) {
                frameCaretUpdate(evt);
            }
        });

        statika.setBackground(new java.awt.Color(255, 255, 255));
        statika.setFont(new java.awt.Font("Lucida Sans Unicode", 0, 10));
        statika.setText("statika");
        statika.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                statikaMousePressed(evt);
            }
        });

        endFrame.setFont(new java.awt.Font("Lucida Sans Unicode", 0, 12));
        // Default end of the frame range that ReadIt loads; the caret and action listeners on this
        // field do nothing.
        endFrame.setText("173");
        endFrame.setPreferredSize(new java.awt.Dimension(32, 25));
        endFrame.addCaretListener(new javax.swing.event.CaretListener() {
            public void caretUpdate(javax.swing.event.CaretEvent evt) {
                endFrameCaretUpdate(evt);
            }
        });
        endFrame.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                endFrameActionPerformed(evt);
            }
        });

        startFrame.setFont(new java.awt.Font("Lucida Sans Unicode", 0, 12));
        // Default start of the frame range that ReadIt loads.
        startFrame.setText("171");
        startFrame.setPreferredSize(new java.awt.Dimension(32, 25));
        startFrame.addCaretListener(new javax.swing.event.CaretListener() {
            public void caretUpdate(javax.swing.event.CaretEvent evt) {
                startFrameCaretUpdate(evt);
            }
        });

        info5.setFont(new java.awt.Font("Lucida Sans Unicode", 0, 10));
        info5.setText("load frames :");

        info6.setFont(new java.awt.Font("Lucida Sans Unicode", 0, 10));
        info6.setText("end");

        info7.setFont(new java.awt.Font("Lucida Sans Unicode", 0, 10));
        info7.setText("start");

        // Checked or not, this box chooses between the reverse and normal test paths in
        // testSubMousePressed.
        reverse.setFont(new java.awt.Font("Lucida Sans Unicode", 0, 10));
        reverse.setText("R");
        reverse.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);

        info8.setFont(new java.awt.Font("Lucida Sans Unicode", 0, 10));
        info8.setText("min");

        celok.setBackground(new java.awt.Color(255, 255, 255));
        celok.setFont(new java.awt.Font("Lucida Sans Unicode", 0, 10));
        celok.setText("celok");
        celok.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                celokMousePressed(evt);
            }
        });

        entita.setBackground(new java.awt.Color(255, 255, 255));
        entita.setFont(new java.awt.Font("Lucida Sans Unicode", 0, 10));
        entita.setText("entita");
        entita.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                entitaMousePressed(evt);
            }
        });

        // Layout only; the GroupLayout groups decide placement and have no effect on the handlers.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally, the list pane, console pane and path field span the full width. Beneath
        // them sit a labels column, a fields column and a buttons column (Find_view, VYROBA, R
        // with test, Read It). The row of entita, celok, bloky, statika, the frame field and RIB
        // runs along the bottom.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jScrollPane1, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 359, Short.MAX_VALUE)
                    .addComponent(jScrollPane2, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 359, Short.MAX_VALUE)
                    .addComponent(readPath, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 359, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(info2)
                                    .addComponent(info3)
                                    .addComponent(info1))
                                .addGap(13, 13, 13)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                    .addComponent(infoHustota)
                                    .addComponent(info8)))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(info5)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(info7)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(NoHustota, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                .addComponent(subFinder, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                                    .addComponent(startFrame, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addGap(18, 18, 18)
                                    .addComponent(info6)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(endFrame, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                        .addComponent(slider, GroupLayout.Alignment.LEADING, 0, 0, Short.MAX_VALUE)
                                        .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                                            .addComponent(minSusedBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                            .addGap(18, 18, 18)
                                            .addComponent(info4)))
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(maxSusedBox, 0, 0, Short.MAX_VALUE))))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 66, Short.MAX_VALUE)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(find)
                            .addComponent(vyroba)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(reverse)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(testSub))
                            .addComponent(readFile)))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(entita)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(celok)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(bloky)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(statika)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(frame, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(rib)))
                .addContainerGap())
        );
        // Vertically, the list comes first with a preferred height of 359 that can grow. The path
        // field follows, then the buttons column beside the fields column, then the console at a
        // fixed 51 pixels.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 359, Short.MAX_VALUE)
                .addGap(18, 18, 18)
                .addComponent(readPath, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(readFile)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(info2)
                            .addComponent(find))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(info3, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)
                            .addComponent(testSub)
                            .addComponent(reverse))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(vyroba)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(rib)
                            .addComponent(frame, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(statika, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                            .addComponent(bloky)
                            .addComponent(celok)
                            .addComponent(entita, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                        .addGap(5, 5, 5))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(startFrame, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(info7)
                            .addComponent(info5)
                            .addComponent(info6)
                            .addComponent(endFrame, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGap(9, 9, 9)
                        .addComponent(subFinder, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(minSusedBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(info4)
                            .addComponent(maxSusedBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(info8))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(NoHustota, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(slider, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(infoHustota, GroupLayout.Alignment.TRAILING)
                                .addComponent(info1)))))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        // Sizes the frame to the preferred sizes that the layout computes.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void readFileActionPerformed(ActionEvent evt) {//GEN-FIRST:event_readFileActionPerformed
        // ReadIt runs on the Swing event thread here, so the whole load finishes before this
        // handler returns.
        ReadIt();
    }//GEN-LAST:event_readFileActionPerformed

    private void findActionPerformed(ActionEvent evt) {//GEN-FIRST:event_findActionPerformed
          // The typed text itself is the key. It is stored in key and selected in the list,
          // scrolling to it, before the map lookup, so key changes even when no subsector matches.
          Object o = subFinder.getText();
          Window.key = o;
          subSectors.setSelectedValue(o, true);
          SubSector ss = SubSector.subSectors.get(o);
          // When no subsector matches, the handler ends here, and nothing is generated, written or
          // previewed.
          if(ss == null) return;
          // Read after setSelectedValue, so when the text matched a list entry this is that
          // entry's position; it goes to SectorInfo together with the key.
          int index = subSectors.getAnchorSelectionIndex();
          
          // base comes from the subsector's index and SubSector.subCount. Grid2 generates points
          // between base and base.Add(subCount), and these replace the subsector's points before
          // the file write and the preview read them back.
          XYZ base = ss.index.MultyInt(SubSector.subCount);
          ss.SetPts(Grid2.GeneratePoint(base, base.Add(SubSector.subCount)));
          System.out.println("Window.find : base " + base);
          SectorInfo.subSector(o,index);
          // Writes the new points to the subsector's file, then clears the 3D view, adds each
          // point's position and previews the same file name.
          File.write(ss.GetPts(), ss.toFile());
          View3d.Reset();
          for(Point pt : ss.GetPts()) View3d.AddPoint(pt.Position());
          View3d.Preview(ss.toFile());
    }//GEN-LAST:event_findActionPerformed

    private void subSectorsMouseReleased(MouseEvent evt) {//GEN-FIRST:event_subSectorsMouseReleased
           // locationToIndex returns -1 only for an empty list; a click below the last entry
           // returns the nearest index, so it still picks an entry.
           int index = subSectors.locationToIndex(evt.getPoint());
            if (index >= 0) {
                Object o = subSectors.getModel().getElementAt(index);
                Window.key = o;
                // The cast requires list entries to be Strings. The text placed in subFinder is
                // what Find_view will look up next.
                subFinder.setText((String)o);
            }
    }//GEN-LAST:event_subSectorsMouseReleased

    private void testSubMousePressed(MouseEvent evt) {//GEN-FIRST:event_testSubMousePressed
        // Looks up the subsector named by key. A null key, a key with no entry, or a subsector
        // without points only prints a console message.
        SubSector subS = SubSector.subSectors.get(key);
        if(subS != null && subS.GetPts() != null){
            // Reverse path: the tested points replace the subsector's, the Vyroba result is
            // written to the sector, and the file gets the PtSort output of subS.VytvorMapu(false)
            // rather than the raw points.
            if(reverse.isSelected()){
                Vyroba test = Overovanie.OtestujReverse(subS);
                subS.SetPts(test.ActualPts());
                test.WriteToSector();
                File.write(
                    Socha.PtSort(subS.VytvorMapu(false)),
                    subS.toFile()
                );
            }else {
                // Normal path: the file receives test.ActualPts() directly, the same points just
                // stored in subS.
                Vyroba test = Overovanie.OtestujNormal(subS);
                subS.SetPts(test.ActualPts());
                test.WriteToSector();
                File.write(
                        test.ActualPts(), subS.toFile()
                );
            }                  
        }else System.out.println("SECTOR JE NULL");
    }//GEN-LAST:event_testSubMousePressed

    private void vyrobaMousePressed(MouseEvent evt) {//GEN-FIRST:event_vyrobaMousePressed
        SubSector subS = SubSector.subSectors.get(key);
        // Runs Vyrobitelnost.Vyrobit only when key names a subsector that has points; otherwise
        // nothing happens and nothing is printed.
        if(subS != null && subS.GetPts() != null) Vyrobitelnost.Vyrobit(subS);
    }//GEN-LAST:event_vyrobaMousePressed

    private void NoHustotaCaretUpdate(CaretEvent evt) {//GEN-FIRST:event_NoHustotaCaretUpdate
        // Empty text is skipped, so clearing the field leaves the slider unchanged.
        if(!NoHustota.getText().equals("")){
            // Worked example: typing 75 clamps to 60, typing 5 clamps to 20, and typing 45 sets
            // 45, after the first digit alone has briefly set 20. Text that is not an integer,
            // such as a lone minus sign, makes the Integer constructor throw, and the slider keeps
            // its value.
            int hustota = new Integer(NoHustota.getText());
            if(hustota < slider.getMinimum()) hustota = slider.getMinimum();
            if(hustota > slider.getMaximum()) hustota = slider.getMaximum();
            // setValue fires sliderStateChanged, which updates the infoHustota label.
            slider.setValue(hustota);
        }
    }//GEN-LAST:event_NoHustotaCaretUpdate

    private void sliderStateChanged(ChangeEvent evt) {//GEN-FIRST:event_sliderStateChanged
        // Copies the slider value into infoHustota on every change, whether it comes from dragging
        // or from NoHustota.
        infoHustota.setText(""+slider.getValue());
    }//GEN-LAST:event_sliderStateChanged

    private void minSusedBoxCaretUpdate(CaretEvent evt) {//GEN-FIRST:event_minSusedBoxCaretUpdate
        // Each non-empty edit stores the parsed number straight into the static
        // Vyrobitelnost.minSused without clamping. A non-numeric entry throws and leaves the
        // previous value.
        if(!minSusedBox.getText().equals("")){
            Vyrobitelnost.minSused = new Integer(minSusedBox.getText());
            System.out.println("Set minSused to :"+ Vyrobitelnost.minSused);
        }
    }//GEN-LAST:event_minSusedBoxCaretUpdate

    private void maxSusedBoxCaretUpdate(CaretEvent evt) {//GEN-FIRST:event_maxSusedBoxCaretUpdate
        // Same as the min field, but for Vyrobitelnost.maxSused, whose starting text is 3.
        if(!maxSusedBox.getText().equals("")){
            Vyrobitelnost.maxSused = new Integer(maxSusedBox.getText());
            System.out.println("Set maxSused to :"+ Vyrobitelnost.maxSused);
        }
    }//GEN-LAST:event_maxSusedBoxCaretUpdate

    private void blokyMousePressed(MouseEvent evt) {//GEN-FIRST:event_blokyMousePressed
        int count = 0;
        // Iterates an array copy of the keys rather than the live key set. For each subsector the
        // points are regenerated from its index, as in Find_view, and stored on it.
        for(Object k: SubSector.subSectors.keySet().toArray()){
            SubSector ss = SubSector.subSectors.get(k);
            XYZ base = ss.index.MultyInt(SubSector.subCount);
            ss.SetPts(Grid2.GeneratePoint(base, base.Add(SubSector.subCount)));
            // Only subsectors whose regenerated point set is non-empty are written and counted;
            // empty ones are skipped without a pause.
            if(ss.PtsSize() > 0){
                File.write(
                    ss.GetPts(), ss.toFile()
                );                     
                count++;
                System.out.println("Blok cislo "+ count);
                // Half-second pause after each written file: with 10 non-empty subsectors the
                // handler takes at least 5 seconds. An interruption is ignored and the loop
                // continues.
                try{Thread.sleep(500);}catch(Exception e){};      
            }                
        }                    
    }//GEN-LAST:event_blokyMousePressed

    private void ribMousePressed(MouseEvent evt) {//GEN-FIRST:event_ribMousePressed
        // The frame field starts empty, so until a number is typed the Integer constructor throws
        // and RibLoad is not called.
        Rib.RibLoad(new Integer(frame.getText()));
    }//GEN-LAST:event_ribMousePressed

    /**
     * No action; the frame field is read only when RIB is pressed.
     */
    private void frameCaretUpdate(CaretEvent evt) {//GEN-FIRST:event_frameCaretUpdate
    }//GEN-LAST:event_frameCaretUpdate

    private void statikaMousePressed(MouseEvent evt) {//GEN-FIRST:event_statikaMousePressed
        // One Statika collects all subsectors: SetPts is called on it once per subsector with that
        // subsector's regenerated points, then WriteStatika runs once. Unlike bloky, the points
        // are not stored back on the subsectors and empty sets are not skipped.
        Statika celok = new Statika();
        for(Object k: SubSector.subSectors.keySet().toArray()){
            SubSector ss = SubSector.subSectors.get(k);
            XYZ base = ss.index.MultyInt(SubSector.subCount);
            celok.SetPts(Grid2.GeneratePoint(base, base.Add(SubSector.subCount)));        
        }
        celok.WriteStatika();
    }//GEN-LAST:event_statikaMousePressed

    /**
     * No action; the end frame is read only when ReadIt runs.
     */
    private void endFrameCaretUpdate(CaretEvent evt) {//GEN-FIRST:event_endFrameCaretUpdate
    }//GEN-LAST:event_endFrameCaretUpdate

    /**
     * No action; the start frame is read only when ReadIt runs.
     */
    private void startFrameCaretUpdate(CaretEvent evt) {//GEN-FIRST:event_startFrameCaretUpdate
    }//GEN-LAST:event_startFrameCaretUpdate

    /**
     * No action on Enter in the end frame field.
     */
    private void endFrameActionPerformed(ActionEvent evt) {//GEN-FIRST:event_endFrameActionPerformed
    }//GEN-LAST:event_endFrameActionPerformed

    private void celokMousePressed(MouseEvent evt) {//GEN-FIRST:event_celokMousePressed
        // Same loop as bloky, but the file receives the output of Overovanie.Doplnovanie(ss),
        // computed after the fresh points are stored on ss, rather than the raw points. It pauses
        // half a second per written file.
        int count = 0;
        for(Object k: SubSector.subSectors.keySet().toArray()){
            SubSector ss = SubSector.subSectors.get(k);
            XYZ base = ss.index.MultyInt(SubSector.subCount);
            ss.SetPts(Grid2.GeneratePoint(base, base.Add(SubSector.subCount)));
            if(ss.PtsSize() > 0){
                File.write(
                    Overovanie.Doplnovanie(ss),
                    ss.toFile()
                );                     
                count++;
                System.out.println("Blok cislo "+ count);
                try{Thread.sleep(500);}catch(Exception e){};      
            }                
        }
    }//GEN-LAST:event_celokMousePressed

    private void entitaMousePressed(MouseEvent evt) {//GEN-FIRST:event_entitaMousePressed
        // Builds one Statika from all subsectors the same way statika does, then passes its mapa
        // field to Entita.AnalyzeMap instead of writing a file.
        Statika celokA = new Statika();
        for(Object k: SubSector.subSectors.keySet().toArray()){
            SubSector ss = SubSector.subSectors.get(k);
            XYZ base = ss.index.MultyInt(SubSector.subCount);
            celokA.SetPts(Grid2.GeneratePoint(base, base.Add(SubSector.subCount)));        
        }
        System.out.println("MAPA READY, ANALYZE MAP ENTITY");
        Entita.AnalyzeMap(celokA.mapa);
    }//GEN-LAST:event_entitaMousePressed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JTextField NoHustota;
    private javax.swing.JButton bloky;
    private javax.swing.JButton celok;
    /**
     * Two-message display that only Say writes.
     */
    private javax.swing.JTextPane console;
    private javax.swing.JTextField endFrame;
    private javax.swing.JButton entita;
    private javax.swing.JButton find;
    /**
     * Source of the number that RIB passes to Rib.RibLoad.
     */
    private javax.swing.JTextField frame;
    private javax.swing.JLabel info1;
    private javax.swing.JLabel info2;
    private javax.swing.JLabel info3;
    private javax.swing.JLabel info4;
    private javax.swing.JLabel info5;
    private javax.swing.JLabel info6;
    private javax.swing.JLabel info7;
    private javax.swing.JLabel info8;
    private javax.swing.JLabel infoHustota;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTextField maxSusedBox;
    private javax.swing.JTextField minSusedBox;
    private javax.swing.JButton readFile;
    private javax.swing.JTextField readPath;
    /**
     * Selects the reverse test path.
     */
    private javax.swing.JCheckBox reverse;
    private javax.swing.JButton rib;
    /**
     * Holds the value that GetSliderNumber returns, bounded 20 to 60.
     */
    private javax.swing.JSlider slider;
    private javax.swing.JTextField startFrame;
    private javax.swing.JButton statika;
    /**
     * Holds the key text for Find_view; list clicks fill it.
     */
    private javax.swing.JTextField subFinder;
    /**
     * Entries come from SubSector.ListSubSectors and double as map keys.
     */
    private javax.swing.JList subSectors;
    private javax.swing.JButton testSub;
    private javax.swing.JButton vyroba;
    // End of variables declaration//GEN-END:variables
}
