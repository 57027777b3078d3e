/*
 * Shows points as small lit spheres in a Java 3D window with mouse orbit control. All spheres go
 * into one static scene branch. AddPoint calls must precede Preview, because the View3d
 * constructor compiles that branch and attaches it to a new universe. Once attached, Java 3D
 * rejects new children unless capability bits allow them, and none are set here. Reset swaps in a
 * fresh branch so another preview can attach it, since a branch can be attached to only one
 * universe.
 */
package privivel;

import com.sun.j3d.utils.behaviors.vp.OrbitBehavior;
import com.sun.j3d.utils.geometry.Sphere;
import com.sun.j3d.utils.universe.SimpleUniverse;

import javax.media.j3d.AmbientLight;
import javax.media.j3d.Appearance;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.DirectionalLight;
import javax.media.j3d.Material;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3f;

public class View3d extends JApplet {
    private static BranchGroup bg = createDefaultBG();

    private BoundingSphere bounds =
            new BoundingSphere(new Point3d(0.0,0.0,0.0),100.0);
            
    /**
     * The applet runs outside a browser here, so init and start are called by hand after the frame
     * is shown.
     */
    public static void Preview(String name){
        JFrame fm = new JFrame(name);
        final JApplet applet = new View3d() ;
        fm.getContentPane().add(applet);        
        fm.setSize(800, 600);  
        fm.setVisible(true); 
        applet.init(); 
        applet.start();
    }
    
    private static BranchGroup createDefaultBG(){
        BranchGroup newBG = new BranchGroup();

        AmbientLight al = new AmbientLight();
        // Default BoundingSphere is centred at the origin with radius 1, so the lights only
        // influence that region.
        al.setInfluencingBounds(new BoundingSphere());

        newBG.addChild(al);

        DirectionalLight dl = new DirectionalLight();
        dl.setInfluencingBounds(new BoundingSphere());

        newBG.addChild(dl);

        return newBG;
    }
    public static void AddPoint(XYZ pt){
        TransformGroup tg = new TransformGroup();
        Transform3D transform = new Transform3D();
        Sphere sphere = new Sphere(0.02375f, 1, createAppearance());
        // Coordinates are divided by 1000 into scene units. The sphere radius is in those same
        // units.
        Vector3f vector = new Vector3f(pt.x/1000, pt.y/1000,pt.z/1000);
        transform.setTranslation(vector);
        tg.setTransform(transform);
        tg.addChild(sphere);
        
        bg.addChild(tg);
    }
    public static void  Reset(){
        bg = createDefaultBG();
    }
    
    private static Appearance createAppearance(){
        Appearance appearance = new Appearance();      

        Material material = new Material();      
        appearance.setMaterial(material);

        return appearance;
    }
    
    public View3d(){
        Canvas3D canvas = new Canvas3D(SimpleUniverse.getPreferredConfiguration());
        getContentPane().add(canvas);

        SimpleUniverse universe = new SimpleUniverse(canvas);
        universe.getViewingPlatform().setNominalViewingTransform();

        OrbitBehavior behavior = new OrbitBehavior();
        // Rotation and zoom respond only while the view lies within this 100-unit sphere.
        behavior.setSchedulingBounds(bounds);

        behavior.setReverseRotate(true);
        universe.getViewingPlatform().setViewPlatformBehavior(behavior);     

        bg.compile();
        universe.addBranchGraph(bg);
    }
}
