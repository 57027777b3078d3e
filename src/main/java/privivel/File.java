/*
 * Reads and writes plain-text point data through one StringBuilder per instance. ReadText appends
 * the file's lines, parses whitespace-separated numbers as x y z triples and empties the buffer;
 * the Write methods append text that WriteText sends to a file and then clears. Four shared
 * instances collect output, and the static write methods flush them to the output paths held by
 * Main.
 */
package privivel;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class File {

    public static File outDobry = new File();
    public static File outZly = new File();
    public static File outAdd = new File();
    public static File outVyroba = new File();

    /**
     * Shared by reading and writing on the same instance: Read leaves its text here, ReadText
     * empties it after a read that succeeds, and WriteText empties it whether or not the write
     * succeeds.
     */
    public StringBuilder sb = new StringBuilder();

    public void Read(String path){

        try {
            BufferedReader in = new BufferedReader(new FileReader(path));

            String str;
            while ((str = in.readLine()) != null) {
                sb.append(str).append("\n");
            }
            in.close();

        } catch (IOException e) { System.out.print(e);}

    }

    public List<Point> ReadText(String path){
        // Reads with no axis swap, scale 1 and zero offsets.
        return ReadText(path, false, 1, 0,0,0);
    }


    public List<Point> ReadText(String path, boolean reverse, Integer scale, float moveX, float moveY, float moveZ){
        List<Point> pts = new ArrayList<>(135000);

        try {
            BufferedReader in = new BufferedReader(new FileReader(path));

            String str;
            while ((str = in.readLine()) != null) {
                sb.append(str+"\n");
            }
            in.close();
            // The whole text is split on any run of whitespace, so line breaks don't matter. Nine
            // numbers give three points, while ten numbers reject the entire file.
            String[] bod =  sb.toString().trim().split("\\s+");
            int count = bod.length;
            if(count % 3 == 0){

                Main.Say("position read : OK : points count : "+count/3);

                for(int i = 0; i< count/3 ; i++ ){


                    // Offsets are added before the bounds test and scale is applied after it, so
                    // the box limits apply to moved but unscaled values.
                    float x = Float.valueOf(bod[i*3]) + moveX;
                    float y;
                    float z;

                    // With reverse, y and z swap and the new y is negated: the triple 1 2 3
                    // becomes x 1, y -3, z 2 before offsets.
                    if(reverse){
                        y = - Float.valueOf(bod[i*3+2]) + moveY;
                        z = Float.valueOf(bod[i*3+1]) + moveZ;
                    }else {
                        y = Float.valueOf(bod[i * 3 + 1]) + moveY;
                        z = Float.valueOf(bod[i*3+2]) + moveZ;
                    }



                    // Points outside the open box are dropped without a message; a coordinate of
                    // exactly 0 is dropped as well.
                    if(x< 15692.2 && x> 0 &&
                            y< 5392.89 && y> 0 &&
                            z< 5592.41 && z> 0)
                    pts.add(new Point(x*scale, y*scale, z*scale));

                }

                Main.Say("DONE : errPoints : "+SectorInfo.ErrPoints);
                sb.delete(0, sb.length() + 1);
            }else {
                Main.Say("ERR: string divade error Count"+count+" modulus "+ (count % 3));
                sb.delete(0, sb.length() + 1);
            }

        } catch (IOException e) { System.out.print(e);}

        return pts;
    }

    public void WriteText(String path){
        try {
            BufferedWriter out = new BufferedWriter(new FileWriter(path));

            out.write(sb.toString());
            sb.delete(0, sb.length() + 1);

            out.close();
        } catch (IOException e) { Main.Say("ERR: "+e); sb.delete(0, sb.length() + 1);}

    }
    public void WriteLine(String str){
        sb.append(str+"\n");
    }

    /**
     * Wraps the text in line breaks, so consecutive points end up separated by one empty line.
     */
    public void WritePt(String str){
        sb.append("\n"+str+"\n");
    }

    /**
     * Keeps values on one line, separated by " ; ".
     */
    public void WriteVec(String str){
        sb.append(str+" ; ");
    }


    public void Write(String str){
        sb.append(str);
    }


    /**
     * Each buffer is emptied by WriteText after its file is written.
     */
    public static void write(){
        outDobry.WriteText(Main.outPut);
        outZly.WriteText(Main.outPut1);
        outAdd.WriteText(Main.outPut2);

    }
    public static void writeVyroba(){
        outVyroba.WriteText(Main.outPut3);
    }

    /**
     * After the points are added to outDobry, all three result buffers are written, including any
     * text already gathered in outZly and outAdd.
     */
    public static void write(List<Point> pts) {
        for (Point pt : pts) {
            outDobry.WritePt(pt.toString());
        }
        write();
        System.out.println("File.write : DONE");
    }

        public static void write(List<Point> pts, String name) {
        // The name comes right before the first point's leading line break, so it sits on its own
        // line.
        outDobry.Write(name);
        for (Point pt : pts) {
            outDobry.WritePt(pt.toString());
        }
        write();
        System.out.println("File.write : DONE");
    }



}
