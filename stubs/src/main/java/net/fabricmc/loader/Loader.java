// Stand-in for Fabric Loader.
package net.fabricmc.loader;

import java.io.*;
import java.lang.instrument.*;
import java.lang.reflect.Method;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.ProtectionDomain;
import java.util.*;
import com.google.gson.*;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.datagen.v1.*;
import net.minecraft.data.DataProvider;
import net.minecraft.world.item.Items;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class Loader extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
	static IMixinTransformerFactory transformerFactory;
	private static boolean booted;
	public static void premain(String args, Instrumentation instrumentation) throws Exception {
		MixinBootstrap.init();
		// Every mod's fabric.mod.json must have a mixins array of plain names; Fabric Loader
		// treats the key as optional and also takes objects naming a config and an environment.
		mods().values().forEach(mod -> mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString())));
		// Mixin selects configs on reaching DEFAULT and has no public call for it.
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		IMixinTransformer transformer = transformerFactory.createTransformer();
		// Mixins reach classes through this Java agent transformer on the system class loader,
		// whereas Fabric Loader loads the game and mods through its own class loader.
		instrumentation.addTransformer(new ClassFileTransformer() {
			@Override public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				if (loader == null || name.matches("(java|jdk|sun|org/spongepowered|org/objectweb|net/fabricmc/loader)/.*")) return null;
				return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
			}
		});
	}
	// Class path roots with a fabric.mod.json, and its contents.
	static Map<Path, JsonObject> mods() {
		// Mods come only from class path roots, while Fabric Loader also loads mod jars from the
		// mods folder.
		Map<Path, JsonObject> mods = new LinkedHashMap<>();
		try {
			for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
				mods.put(Path.of(url.toURI()).getParent(), JsonParser.parseString(new String(url.openStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject());
			}
		} catch (IOException | URISyntaxException e) {
			throw new IllegalStateException(e);
		}
		return mods;
	}
	public static List<Path> modRoots() { return new ArrayList<>(mods().keySet()); }
	private static <T> List<T> entrypoints(JsonObject mod, String name, Class<T> type) throws ReflectiveOperationException {
		List<T> entrypoints = new ArrayList<>();
		// The named entry point list must exist and hold class names with a no-argument
		// constructor; Fabric Loader also accepts an absent list, field and method references, and
		// language adapters.
		for (JsonElement className : mod.getAsJsonObject("entrypoints").getAsJsonArray(name)) {
			entrypoints.add(Class.forName(className.getAsString()).asSubclass(type).getDeclaredConstructor().newInstance());
		}
		return entrypoints;
	}
	// Once per JVM: vanilla content, then the main entry points, then the client ones.
	public static synchronized void boot() throws ReflectiveOperationException {
		if (booted) return;
		booted = true;
		Objects.requireNonNull(Items.AIR);
		for (JsonObject mod : mods().values()) for (ModInitializer main : entrypoints(mod, "main", ModInitializer.class)) main.onInitialize();
		// Client entry points run on every boot, whereas Fabric Loader runs them only in a client
		// environment.
		for (JsonObject mod : mods().values()) for (ClientModInitializer client : entrypoints(mod, "client", ClientModInitializer.class)) client.onInitializeClient();
	}
	// The start: the loader hands over to the game.
	public static void main(String[] args) throws ReflectiveOperationException { net.minecraft.client.main.Main.main(args); }
	public static void runDataGenerators(Path dir) throws ReflectiveOperationException {
		boot();
		for (JsonObject mod : mods().values()) {
			for (DataGeneratorEntrypoint entrypoint : entrypoints(mod, "fabric-datagen", DataGeneratorEntrypoint.class)) {
				FabricDataGenerator generator = new FabricDataGenerator(new FabricPackOutput(dir, mod.get("id").getAsString()));
				entrypoint.onInitializeDataGenerator(generator);
				for (DataProvider provider : generator.getProviders()) {
					provider.run();
					System.out.println(provider.getName() + " wrote into " + dir);
				}
			}
		}
	}
	@Override public String getName() { return "Loader"; }
	@Override public boolean isValid() { return true; }
	@Override public IClassProvider getClassProvider() { return this; }
	@Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
	@Override public ITransformerProvider getTransformerProvider() { return null; }
	@Override public IClassTracker getClassTracker() { return null; }
	@Override public IMixinAuditTrail getAuditTrail() { return null; }
	@Override public Collection<String> getPlatformAgents() { return List.of(); }
	@Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
	@Override public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }
	@Override public void offer(IMixinInternal internal) {
		if (internal instanceof IMixinTransformerFactory factory) transformerFactory = factory;
		super.offer(internal);
	}
	@Override public URL[] getClassPath() { return new URL[0]; }
	@Override public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
	@Override public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException { return Class.forName(name, initialize, ClassLoader.getSystemClassLoader()); }
	@Override public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException { return findClass(name, initialize); }
	@Override public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true); }
	@Override public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException { return getClassNode(name, runTransformers, 0); }
	@Override public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException, IOException {
		try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
			if (in == null) throw new ClassNotFoundException(name);
			ClassNode node = new ClassNode();
			new ClassReader(in).accept(node, readerFlags);
			return node;
		}
	}
	public static class Properties implements IGlobalPropertyService {
		private final Map<IPropertyKey, Object> values = new HashMap<>();
		record Key(String name) implements IPropertyKey {
		}
		@Override public IPropertyKey resolveKey(String name) { return new Key(name); }
		@Override public void setProperty(IPropertyKey key, Object value) { values.put(key, value); }
		@Override public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
		@Override public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) values.getOrDefault(key, defaultValue); }
		@Override public String getPropertyString(IPropertyKey key, String defaultValue) {
			Object value = values.get(key);
			return value == null ? defaultValue : value.toString();
		}
	}
}
