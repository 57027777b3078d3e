/*
 * Starting point of the program: it gives the window a working path and reads input on start only
 * when autoLoad is set. The window also supplies the density value and shows the messages sent by
 * the other classes. The fixed file locations, the cut limit and the diameter used across the
 * program are kept here.
 */
package privivel;

public class Main {
    /**
     * Created when the class starts up, so the window exists before main runs and before Say or
     * Hustota are used.
     */
    private static Window Okno = Window.GetIt();

    private static final String cesta11 = "E:\\w3k\\gulicky\\inputAll";
    private static final String cesta10 = "E:\\_wo3k\\e-area\\massMoca\\gulicky\\gridCelok1.txt";
    private static final String cesta9 = "E:\\_wo3k\\e-area\\massMoca\\gulicky\\vyr";
    private static final String cesta12 = "E:\\_wo3k\\e-area\\massMoca\\gulicky\\block000_podklad.txt";


    public static final String path = "D:\\anim\\";
    public static final String outPut3 = "E:\\w3k\\gulicky\\outputPostVyroba.txt";
    public static final String outPut2 = "E:\\w3k\\gulicky\\outputPostAdd.txt";
    public static final String outPut1 = "E:\\w3k\\gulicky\\outputPostErr.txt";
    public static final String outPut = "E:\\w3k\\gulicky\\outputPost.txt";
    private static Boolean autoLoad = false;
    public static XYZ limitBlock = new XYZ(1340,685,360);

    public static final float diameter = 47.5f;
    public static final int scale = 1;
    public static final String spacer = " : ";


    public static void main(String[] args){


        Okno.SetPath(path);

        if(autoLoad)

            Okno.ReadIt();

    }


    /**
     * The density threshold is read live from the window slider; Grid2 uses it as the activation
     * distance.
     */
    public static int Hustota(){ return Okno.GetSliderNumber();}

    public static void Say(String ms){ Okno.Say(ms); }

}
