// Stand-in for the engine (not to be had). A file's root holds
// <projection fovy_near_far/>, <eye position/>, <ambient color/>, <light direction color/>,
// <drawer id class/>, prototypes <object id model texture bump specular drawer/> and
// <sprite id texture drawer/>, and <place id prototype position scale/>, which adds an instance.
package com.amaxsoftware.oge.configuration;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.IDrawer;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.objects.sprite.Sprite;
import com.amaxsoftware.oge.resources.models.Model;
import com.amaxsoftware.oge.utils.Parameters;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

public class ConfigurationReader {
	private final OGEContext context;
	private final AssetManager assets;

	public ConfigurationReader(OGEContext context) {
		this.context = context;
		assets = context.getAndroidContext().getAssets();
	}

	public void readContextConfigurationFromAssets(String file) {
		read(file);
	}

	public void readResourcesConfigurationFromAssets(String file) {
		read(file);
	}

	public void readSceneConfigurationFromAssets(String file) {
		read(file);
	}

	public void readResourcesSceneDir(String dir) {
		read(dir + "/res.xml");
		read(dir + "/scene.xml");
	}

	private void read(String file) {
		try (InputStream in = assets.open(file)) {
			Node n = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
					.getDocumentElement().getFirstChild();
			for (; null != n; n = n.getNextSibling()) {
				if (n instanceof Element) {
					read((Element) n);
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("Cannot read " + file, e);
		}
	}

	private void read(Element e) throws Exception {
		String id = e.getAttribute("id");
		OGEContext.Resources res = context.getResources();
		SceneObject obj;
		switch (e.getTagName()) {
		case "projection":
			vector(e, "fovy_near_far", context.getProjection());
			return;
		case "eye":
			context.setEye(vector(e, "position", new float[3]));
			return;
		case "ambient":
			vector(e, "color", context.getLights().getAmbientColor());
			return;
		case "light":
			vector(e, "direction", context.getLights().getDirectionalLight().getDirection());
			vector(e, "color", context.getLights().getDirectionalLight().getColor());
			return;
		case "drawer":
			IDrawer d = (IDrawer) Class.forName(e.getAttribute("class")).getConstructor().newInstance();
			d.init(context.getAndroidContext(), context, new Parameters());
			res.put(id, d);
			return;
		case "object":
			Model m = Model.readObj(assets.open(e.getAttribute("model")));
			m.setTexture(texture(e.getAttribute("texture")));
			m.setBumpTexture(texture(e.getAttribute("bump")));
			m.setSpecularCoefficient(number(e, "specular"));
			obj = new SceneObject(id, context);
			obj.setModel(m);
			break;
		case "sprite":
			obj = new Sprite(id, context, texture(e.getAttribute("texture")));
			break;
		case "place":
			obj = res.getObjectPrototype(e.getAttribute("prototype")).getNewInstance(id);
			obj.setPosition(vector(e, "position", new float[3]));
			obj.setScaleMultiplier(number(e, "scale"));
			context.getObjects().addObject(obj);
			return;
		default:
			throw new IllegalArgumentException(e.getTagName());
		}
		obj.setDrawer((IDrawer) res.get(e.getAttribute("drawer")));
		res.put(id, obj);
	}

	private static float number(Element e, String name) {
		return Float.parseFloat(e.getAttribute(name));
	}

	private static float[] vector(Element e, String name, float[] res) {
		String[] p = e.getAttribute(name).trim().split("\\s+");
		for (int i = 0; i < res.length; i++) {
			res[i] = Float.parseFloat(p[i]);
		}
		return res;
	}

	private int texture(String path) throws IOException {
		Bitmap b;
		try (InputStream in = assets.open(path)) {
			b = BitmapFactory.decodeStream(in);
		}
		int[] id = new int[1];
		GLES20.glGenTextures(1, id, 0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, id[0]);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
		GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, b, 0);
		b.recycle();
		return id[0];
	}
}
