// Runs in generate-sources (gmavenplus). Three jobs Maven cannot do for this project:
// 1. Stage the sources that are compiled: every file under src/main/java that src/build/excluded-sources.txt
//    does not name (a path, or a folder ending in '/') is linked into target/staged-sources.
// 2. Every <type>aar</type> dependency: unpack classes.jar (+ res/, AndroidManifest.xml, R.txt) to
//    target/aar/<g>-<a>-<v>/ and make the Maven artifact point at classes.jar, so kotlinc, javac and surefire
//    see the AAR classes like any jar, scopes kept.
// 3. Run Debian's aapt over the app's res + the AARs' res: R.java for the app and for every AAR package
//    (--extra-packages), and a resource APK that Robolectric loads (test_config.properties).
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.plugin.MojoExecutionException
import groovy.xml.XmlSlurper
import java.nio.file.Files
import java.util.zip.ZipFile

File target = new File(project.build.directory)

File sources = new File(project.basedir, 'src/main/java')
File staged = new File(project.properties['staged.sources'])
List<String> excluded = new File(project.basedir, 'src/build/excluded-sources.txt').readLines()
        .collect { it.replaceAll(/#.*/, '').trim() }.findAll { it }
if (staged.exists()) staged.deleteDir()
int stagedCount = 0
sources.eachFileRecurse { f ->
    if (f.isDirectory()) return
    String rel = sources.toPath().relativize(f.toPath()).toString().replace('\\', '/')
    if (excluded.any { it.endsWith('/') ? rel.startsWith(it) : rel == it }) return
    File link = new File(staged, rel)
    link.parentFile.mkdirs()
    Files.createSymbolicLink(link.toPath(), f.toPath())
    stagedCount++
}
log.info("Sources compiled: ${stagedCount}; excluded entries: ${excluded.size()}")

def handler = new DefaultArtifactHandler('aar')
handler.addedToClasspath = true
handler.language = 'java'
List<File> resDirs = []
Set<String> packages = new TreeSet<>()
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    File dir = new File(target, "aar/${a.groupId}-${a.artifactId}-${a.version}")
    File classes = new File(dir, 'classes.jar')
    if (a.file.name.endsWith('.aar') && !classes.exists()) {
        new ZipFile(a.file).withCloseable { zip ->
            zip.entries().findAll { e -> !e.directory && (e.name in ['classes.jar', 'AndroidManifest.xml', 'R.txt'] || e.name.startsWith('res/')) }.each { e ->
                File out = new File(dir, e.name)
                out.parentFile.mkdirs()
                out.withOutputStream { os -> os << zip.getInputStream(e) }
            }
        }
        if (new File(dir, 'res').isDirectory()) new File(dir, 'res').eachFileRecurse { f ->
            // res/*-v30 and newer: Debian's framework-res.apk is API 29. What names a newer framework attr or resource
            // is dropped (in values the item, elsewhere the file), so the library's resource for older versions stands in
            def v = f.parentFile.name =~ /-v(\d+)$/
            String newer = /android:clipToOutline|@android:color\/system_|@android:dimen\/system_app_widget_/
            if (f.name.endsWith('.xml') && v.find() && v.group(1).toInteger() > 29 && f.text =~ newer) {
                if (!f.parentFile.name.startsWith('values')) { f.delete(); return }
                f.text = f.text.replaceAll(/\n[^\n]*(${newer})[^\n]*/, '')
            }
            // aapt (v1) does not know the <id name="x"/> shorthand of aapt2: spell it as <item type="id" .../>
            if (f.name.endsWith('.xml') && f.parentFile.name.startsWith('values')) {
                String xml = f.text
                String fixed = xml.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                // android: attrs newer than API 29 in <declare-styleable>: keep the R.styleable field name
                fixed = fixed.replaceAll(/<attr name="android:lStar"\s*\/>/, '<attr name="android_lStar" format="float"/>')
                if (fixed != xml) f.text = fixed
            }
        }
    }
    if (!classes.exists()) classes = new File(dir, 'empty.jar').with { f -> f.parentFile.mkdirs(); if (!f.exists()) new java.util.jar.JarOutputStream(new FileOutputStream(f)).close(); f }
    a.file = classes
    a.artifactHandler = handler
    if (new File(dir, 'res').isDirectory()) resDirs << new File(dir, 'res')
    File rtxt = new File(dir, 'R.txt')
    if (rtxt.exists() && rtxt.length() > 0) packages << new XmlSlurper().parse(new File(dir, 'AndroidManifest.xml')).@package.text()
}

File manifest = new File(project.basedir, 'src/main/AndroidManifest.xml')
String appPackage = new XmlSlurper().parse(manifest).@package.text()
packages.remove(appPackage)
File rDir = new File(target, 'generated-sources/r')
File apk = new File(target, 'aapt/resources.ap_')
rDir.mkdirs(); apk.parentFile.mkdirs()
List<String> cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
        '-M', manifest.path, '-I', '/usr/share/android-framework-res/framework-res.apk',
        '-J', rDir.path, '-F', apk.path, '-S', new File(project.basedir, 'src/main/res').path] +
        resDirs.collectMany { ['-S', it.path] } + ['--extra-packages', packages.join(':')]
new File(target, 'aapt/command.txt').text = cmd.join(' ') + '\n'
def proc = cmd.execute()
def out = new StringBuilder(), err = new StringBuilder()
proc.waitForProcessOutput(out, err)
new File(target, 'aapt/aapt.log').text = out.toString() + err.toString()
if (proc.exitValue() != 0) {
    throw new MojoExecutionException("aapt failed (see target/aapt/aapt.log):\n" + err.readLines().findAll { it.contains('rror') }.take(20).join('\n'))
}
project.addCompileSourceRoot(rDir.path)

// Robolectric (binary resources mode, the default) finds the app's manifest and resources here.
File cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = "android_merged_manifest=${manifest.path}\nandroid_resource_apk=${apk.path}\nandroid_custom_package=${appPackage}\n"
log.info("AARs on class path: ${project.artifacts.count { it.type == 'aar' }}; R packages: ${packages.size() + 1}")
