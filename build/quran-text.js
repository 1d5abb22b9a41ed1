// Writes the Quran text assets that QuranDisplay reads: Data/N.txt (Arabic) and
// Translation/English/N.txt, UTF-16 with a byte order mark, one ayah a line, from the
// npm package quran-json (CC-BY-4.0), dist/chapters/en/N.json.
// Usage: node quran-text.js <chapters/en folder> <assets folder>
const fs = require('fs');
const path = require('path');
const [chapters, assets] = process.argv.slice(2);

function write(file, lines) {
  fs.mkdirSync(path.dirname(file), { recursive: true });
  fs.writeFileSync(file, Buffer.from('\ufeff' + lines.join('\n') + '\n', 'utf16le'));
}

for (let n = 1; n <= 114; n++) {
  const verses = JSON.parse(fs.readFileSync(path.join(chapters, n + '.json'), 'utf8')).verses;
  write(path.join(assets, 'Data', n + '.txt'), verses.map(v => v.text));
  write(path.join(assets, 'Translation', 'English', n + '.txt'), verses.map(v => v.translation));
}
