/*
 * Converts a numbered series of scene text files into point files and loads one of them back for
 * output. RibCut reads frames 1 to 250 and takes the numbers between the first P" [ marker and the
 * closing bracket. It remaps the axes, shifts and scales them by 1000, and writes one x y z line
 * per point. RibLoad reads such a file and passes it to File.write.
 */
package privivel;

import java.util.List;

public class Rib {

    private static File reader = new File();
    private static File writer = new File();
    private static String path = "D:\\WO3K\\_act\\testAnim\\";

    public static void RibCut(){

        for(int i = 1; i <= 250; i++){
            String frame = (i<10? "000": i < 100? "00": "0")+i;

            String cesta = path + "realflow_partikly."+frame;
            System.out.println(cesta+".rib.txt");
            reader.Read(cesta+".rib.txt");

            int start = reader.sb.indexOf("P\" [ ");

                // A marker found at position 0 is treated the same as one not found.
                if (start > 0) {


                    int end = reader.sb.indexOf("]", start);
                    // The tail is cut first so start stays a valid index, then the head is cut
                    // along with the five marker characters.
                    reader.sb.delete(end,reader.sb.length());
                    reader.sb.delete(0,start+5);
                    String[] body = reader.sb.toString().split(" ");

                    for(int k = 0; k < body.length/3 ; k++){
                        float x = Float.valueOf(body[k*3])+5.9209f;
                        // Output y is the negated file z and output z is the file y; each value is
                        // shifted before the scale by 1000.
                        float y = -Float.valueOf(body[k*3+2])-1.1241f;
                        float z = Float.valueOf(body[k*3+1])-0.31585f;
                        writer.WriteLine(x*1000+" "+y*1000+" "+z*1000);
                    }
                    writer.WriteText(path+frame+"_F.txt");
                }


        }

    }

    public static void RibLoad(int i){
        String cesta = path + (i<10? "000": i < 100? "00": "0")+i;

        List<Point> pts = reader.ReadText(cesta+"_F.txt", false ,1, 0, 0,0);
        File.write(pts, cesta);
    }



}
