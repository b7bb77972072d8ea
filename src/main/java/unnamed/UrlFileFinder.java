/*
 * Finds a file in a directory tree whose name ends the path part of a URL. extractPath takes the
 * URL path without its leading slash. findFileByPath searches the tree depth first and returns the
 * first plain file whose name is a suffix of that path.
 */
package unnamed;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class UrlFileFinder {
    private volatile static UrlFileFinder instance;
	public UrlFileFinder() {
		
	}

    public static UrlFileFinder getInstance(){
    	if(instance==null){
			synchronized(UrlFileFinder.class){
				if(instance==null)instance=new UrlFileFinder();
			}
		}
		return instance;
    }
    
    public String extractPath(String surl){
    	String surlPath="";  
        URL url;  
		try {
			url = new URL(surl);
			 surlPath=url.getPath();  
		        if(surlPath.startsWith("/")){  
		            if(surlPath.length()==1){  
		                return surlPath;  
		            }else{  
		                surlPath=surlPath.substring(1);  
		            }  
		        }
		} catch (MalformedURLException e) {
			 e.printStackTrace();  
		}  
        return surlPath;  
    }
    /**
     * The recursion passes the original URL on, so the path is extracted again at every directory
     * level. Returns null when nothing matches.
     */
    public File findFileByPath(File file, String urlLocation) {
    	String urlPath=extractPath(urlLocation);
        if (file.isDirectory()) {
            for (File f : file.listFiles()) {
                if (f.isDirectory()) {
                    File rf = findFileByPath(f, urlLocation);
                    if (rf != null) {
                        return rf;
                    }
                } else {
                    // This is a plain suffix test, so a file named "b.png" also matches a path
                    // ending in "ab.png".
                    if(urlPath.endsWith(f.getName())){
                        return f;
                    }
                }
            }
        } else {
            if(urlPath.endsWith(file.getName())){
                return file;
            }
        }
        return null;
    }
}
